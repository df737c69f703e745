/*
 * Block item that stores a slot count and a per-slot capacity, both given at construction. Its
 * only use of them is to add a grey tooltip line built from the translation key
 * tooltip.embers_extended.itemvessel.
 */
package net.bratetra.embers_extended.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class ItemVesselBlockItem extends BlockItem {

    /**
     * Set only in the constructor and read only by the tooltip. Changing it has no effect on any
     * storage behaviour shown here.
     */
    private int slotCount;
    private int slotCapacity;

    public ItemVesselBlockItem(Block pBlock, Properties pProperties, int slotCount, int slotCapacity) {
        super(pBlock, pProperties);
        this.slotCount = slotCount;
        this.slotCapacity = slotCapacity;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // slotCount and slotCapacity fill the translation's arguments in that order.
        pTooltip.add(Component.m_237110_("tooltip.embers_extended.itemvessel", slotCount, slotCapacity).m_130940_(ChatFormatting.GRAY));
    }
}
