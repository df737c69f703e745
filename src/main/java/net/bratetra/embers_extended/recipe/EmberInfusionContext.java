/*
 * Read-only snapshot passed to EmberInfusionRecipe for matching. It holds an input and an output
 * item, an input and an output fluid, the ember available, and the output tank's capacity. As a
 * Container it exposes only the two items, as slots 0 and 1. Its mutating methods do nothing and
 * return empty stacks. The fluids, ember and tank capacity are public fields that the recipe reads
 * directly.
 */
package net.bratetra.embers_extended.recipe;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class EmberInfusionContext implements Container {
    public final FluidStack inputFluid;
    public final FluidStack outputFluid;
    public final ItemStack inputItem;
    public final ItemStack outputItem;
    public final double availableEmber;
    /**
     * Limit used by the recipe to decide whether the output tank can take the recipe's fluid
     * output.
     */
    public final int tankCapacity;

    public EmberInfusionContext(ItemStack inputItem, ItemStack outputItem, FluidStack inputFluid, FluidStack outputFluid, double availableEmber, int tankCapacity) {
        this.inputFluid = inputFluid;
        this.outputFluid = outputFluid;
        this.inputItem = inputItem;
        this.outputItem = outputItem;
        this.availableEmber = availableEmber;
        this.tankCapacity = tankCapacity;
    }

    @Override
    public int m_6643_() {
        return 2;
    }

    @Override
    public boolean m_7983_() {
        // Looks only at the two items; fluids and ember are not counted. A context with fluid but
        // no items therefore reports empty.
        return inputItem.m_41619_() && outputItem.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int pSlot) {
        if (pSlot == 0) return inputItem;
        if (pSlot == 1) return outputItem;
        // Any slot index other than 0 or 1, including a negative one, returns the empty stack
        // rather than throwing.
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int pSlot, int pAmount) {
        // Taking items never changes this context. It always returns the empty stack and leaves
        // both item fields as they are.
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int pSlot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int pSlot, ItemStack pStack) {
        /* no-op */
    }

    @Override
    public void m_6596_() {
        /* no-op */
    }

    @Override
    public boolean m_6542_(Player pPlayer) {
        // Returns false for every player.
        return false;
    }

    @Override
    public void m_6211_() {
        /* no-op */
    }
}
