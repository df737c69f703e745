/*
 * Item whose tooltip begins with a red line reading "WIP! No functionality yet!". Any lines from
 * the base Item follow it.
 */
package net.bratetra.embers_extended.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class WIPItem extends Item {
    public WIPItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adding this line before the super call keeps the warning first in the tooltip list.
        pTooltipComponents.add(Component.m_237113_("WIP! No functionality yet!").m_130940_(ChatFormatting.RED));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
