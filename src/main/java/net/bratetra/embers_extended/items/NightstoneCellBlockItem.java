/*
 * Item form of a block that stores ember, with a capacity of 96000. Each stack carries an Embers
 * ember capability. Its fill is scaled to a 0–13 integer, shown in the tooltip, and copied into
 * BlockEntityTag when the block is placed. Placement and the tooltip skip the capability's data
 * when it is absent, and getCharged returns a stack filled to capacity.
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

import org.jetbrains.annotations.Nullable;

public class NightstoneCellBlockItem extends BlockItem {
    public NightstoneCellBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        LazyOptional<IEmberCapability> emberOptional = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY);
        // True whenever the capability is attached, even if the stored ember is zero.
        return emberOptional.isPresent();
    }

    @Override
    public int m_142158_(ItemStack stack) {
        IEmberCapability cap = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // Example: 48000 of 96000 gives 13 - 48000*13/96000 = 13 - 6.5 = 6.5, and Math.round
        // rounds that up to 7. Unlike the placement and tooltip code, this line needs the
        // capability to be present.
        return Math.round(13.0F - (float)(cap.getEmberCapacity() - cap.getEmber()) * 13.0F / (float)cap.getEmberCapacity());
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Plays the animation when the slot changes or when m_41656_ reports that the old and new
        // stacks differ.
        return slotChanged || !ItemStack.m_41656_(oldStack, newStack);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        // The same constant is returned for every stack.
        return 0xff6600;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Sets this cell's capacity to 96000, which getCharged, the 0–13 value and the tooltip all
        // read back.
        return new DefaultEmberItemCapability(stack, 96000D);
    }

    public static ItemStack getCharged() {
        ItemStack chargedCell = new ItemStack(EXRegistry.NIGHTSTONE_CELL_ITEM.get());
        IEmberCapability cap = chargedCell.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // Sets the ember to the capacity, so the stack comes back holding 96000.
        cap.setEmber(cap.getEmberCapacity());
        return chargedCell;
    }

    @Override
    protected boolean m_7274_(BlockPos pPos, Level pLevel, @Nullable Player pPlayer, ItemStack pStack, BlockState pState) {
        IEmberCapability cap = pStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // When the capability is missing, no ember data is written, but the block is still placed
        // through m_40582_.
        if(cap != null) {
            cap.writeToNBT(pStack.m_41698_("BlockEntityTag"));
        }

        // Runs after the tag write, so m_40582_ receives the stack with its ember state already
        // stored.
        return BlockItem.m_40582_(pLevel, pPlayer, pPos, pStack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        IEmberCapability cap = stack.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // Without the capability, no ember line is added and the tooltip is left unchanged.
        if (cap != null) {
            DecimalFormat emberFormat = DecimalFormats.getDecimalFormat("embers.decimal_format.ember");
            tooltip.add(Component.m_237110_("embers.tooltip.item.ember",
                    emberFormat.format(cap.getEmber()),
                    emberFormat.format(cap.getEmberCapacity())).m_130940_(ChatFormatting.GRAY));
        }
    }
}
