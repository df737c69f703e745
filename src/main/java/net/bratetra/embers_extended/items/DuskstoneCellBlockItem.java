/*
 * Item form of a block that stores ember. Each stack gets its own Embers ember capability holding
 * up to 48000. Every override reads that capability: to scale its fill to a 0–13 integer, to build
 * the tooltip line, and to copy its state into the stack's BlockEntityTag when the block is
 * placed. getCharged builds a stack whose ember is set to full capacity.
 */
package net.bratetra.embers_extended.items;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import com.rekindled.embers.power.DefaultEmberItemCapability;
import com.rekindled.embers.util.DecimalFormats;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.bratetra.embers_extended.EXRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DuskstoneCellBlockItem extends BlockItem {
    public DuskstoneCellBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Reports whether the stack has the ember capability at all, not whether any ember is
        // stored.
        LazyOptional<IEmberCapability> emberOptional = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY);
        return emberOptional.isPresent();
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // The capability must be present, because its values are used directly. Example: 12000 of
        // 48000 gives 13 - 36000*13/48000 = 13 - 9.75 = 3.25, which rounds to 3. A full cell gives
        // 13 and an empty one gives 0.
        IEmberCapability cap = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        return Math.round(13.0F - (float)(cap.getEmberCapacity() - cap.getEmber()) * 13.0F / (float)cap.getEmberCapacity());
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Holding a different matching stack in the same slot reports no change, so the animation
        // plays only on a slot change or when m_41656_ finds the stacks differ.
        return slotChanged || !ItemStack.m_41656_(oldStack, newStack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack pStack) {
        // Returns the same constant for every stack, whatever the ember level.
        return 0xff6600;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Fixes the capacity at 48000 for every stack of this item. getCharged and every override
        // depend on this capability being attached here.
        return new DefaultEmberItemCapability(stack, 48000D);
    }

    /**
     * Fills the new stack to whatever capacity initCapabilities gave it, so the result is always
     * full, at 48000.
     */
    public static ItemStack getCharged() {
        ItemStack chargedCell = new ItemStack(EXRegistry.DUSKSTONE_CELL_ITEM.get());
        IEmberCapability cap = chargedCell.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        cap.setEmber(cap.getEmberCapacity());
        return chargedCell;
    }

    @Override
    protected boolean m_7274_(@NotNull BlockPos pPos, @NotNull Level pLevel, @Nullable Player pPlayer, ItemStack pStack, @NotNull BlockState pState) {
        IEmberCapability cap = pStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // The ember state must be in the stack's BlockEntityTag compound before m_40582_ runs with
        // that same stack. This method returns that call's result.
        cap.writeToNBT(pStack.m_41698_("BlockEntityTag"));

        return BlockItem.m_40582_(pLevel, pPlayer, pPos, pStack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, @NotNull TooltipFlag isAdvanced) {
        // Adds one grey line showing stored ember and capacity. Both are formatted with the Embers
        // decimal format, and the ember translation key puts them into the text.
        IEmberCapability cap = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        DecimalFormat emberFormat = DecimalFormats.getDecimalFormat("embers.decimal_format.ember");
        tooltip.add(Component.m_237110_("embers.tooltip.item.ember",
                emberFormat.format(cap.getEmber()),
                emberFormat.format(cap.getEmberCapacity())).m_130940_(ChatFormatting.GRAY));
    }
}
