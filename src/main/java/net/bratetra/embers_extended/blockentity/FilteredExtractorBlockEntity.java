/*
 * Moves items one at a time from the container above to the container below on each server tick,
 * limited to one kind of item while a filter stack is set. tick reads the filter through
 * getFilterItem, so a change made with setFilterItem applies on the next tick. The filter is the
 * only saved state: it is written under "Filter" when not empty, read back on load, and sent out
 * through the update tag and packet.
 */
package net.bratetra.embers_extended.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.bratetra.embers_extended.EXRegistry;

import org.jetbrains.annotations.Nullable;

public class FilteredExtractorBlockEntity extends BlockEntity {

    private ItemStack filterItem = ItemStack.f_41583_;

    public FilteredExtractorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.FILTERED_EXTRACTOR_ENTITY.get(), pPos, pBlockState);
    }

    /**
     * Moves at most one item per call. Each source slot is tried in order with a simulated extract
     * of one. The first item that passes the filter and fits fully, by simulation, into some
     * target slot is then extracted and inserted for real, and the labelled break ends both loops.
     * Example: above holds nothing in slot 0 and stone in slot 1, below is full in slot 0 and
     * empty in slot 1. Source slot 0 is skipped, target 0 leaves a remainder, and target 1 takes
     * one stone.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, FilteredExtractorBlockEntity extractor) {
        // Work is done only when m_5776_ is false, and only when both neighbours exist.
        if (level.m_5776_()) return;
        // Find container above
        BlockEntity aboveBlockEntity = level.m_7702_(pos.m_7494_());
        if (aboveBlockEntity == null) return;
        // Find container below
        BlockEntity belowBlockEntity = level.m_7702_(pos.m_7495_());
        if (belowBlockEntity == null) return;

        // Capabilities
        aboveBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).ifPresent(aboveHandler -> {
            belowBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(belowHandler -> {
                // Find extractable items
                item : for (int slot = 0; slot < aboveHandler.getSlots(); slot++) {
                    ItemStack simulatedExtract = aboveHandler.extractItem(slot, 1, true);
                    if (simulatedExtract.m_41619_()) continue;

                    ItemStack filter = extractor.getFilterItem();
                    // An empty filter passes every item; otherwise ItemStack.m_41656_ must match
                    // the simulated stack against the filter.
                    if (!filter.m_41619_() && !ItemStack.m_41656_(simulatedExtract, filter)) {
                        continue;
                    }

                    // Find slot
                    for (int targetSlot = 0; targetSlot < belowHandler.getSlots(); targetSlot++) {
                        ItemStack remainder = belowHandler.insertItem(targetSlot, simulatedExtract, true);
                        // Only an item the target slot fully accepts is moved, so a slot that
                        // would leave a remainder is passed over for the next one.
                        if (remainder.m_41619_()) {
                            // Actually do it
                            ItemStack extracted = aboveHandler.extractItem(slot, 1, false);
                            belowHandler.insertItem(targetSlot, extracted, false);
                            break item;
                        }
                    }
                }
            });
        });
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // An empty filter writes no Filter entry at all.
        if (!this.filterItem.m_41619_()) {
            CompoundTag filterTag = new CompoundTag();
            this.filterItem.m_41739_(filterTag);
            tag.m_128365_("Filter", filterTag);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Resetting to empty when Filter is missing or not of type 10 keeps a tag saved without a
        // filter from leaving an old filter in place.
        if (tag.m_128425_("Filter", 10)) {
            this.filterItem = ItemStack.m_41712_(tag.m_128469_("Filter"));
        } else {
            this.filterItem = ItemStack.f_41583_;
        }
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
    }

    public ItemStack getFilterItem() {
        return this.filterItem;
    }

    /**
     * Besides calling m_6596_, this calls m_7260_ with the unchanged state and flag 3 when a level
     * is set and its f_46443_ is false.
     */
    public void setFilterItem(ItemStack filterItem) {
        this.filterItem = filterItem;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * The update tag reuses m_187482_, and handleUpdateTag below feeds it straight to m_142466_,
     * so the filter takes the same Filter path as saved data.
     */
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
