// Stand-in for the game's Item (with Forge's additions the mod overrides): only what the mod calls.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public Item m_5456_() { return this; }

    public static int m_41393_(Item item) { return ForgeRegistries.ITEMS.getIndex(item); }

    public int getMaxStackSize(ItemStack stack) { return maxStackSize; }

    /**
     * Leaves a slash in the path as is, where the game turns it into a dot.
     */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // No item of the stand-in takes damage, so the vanilla durability bar never shows and stays full.
    public boolean m_142522_(ItemStack stack) { return false; }

    /**
     * Fixed at full width, and the colour below is fixed green; the game derives both from the
     * stack's damage.
     */
    public int m_142158_(ItemStack stack) { return 13; }

    public int m_142159_(ItemStack stack) { return 0x00FF00; }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }
    }
}
