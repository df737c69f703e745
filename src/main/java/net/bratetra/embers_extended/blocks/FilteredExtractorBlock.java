/*
 * Defines a block that stores a single filter item in its FilteredExtractorBlockEntity and mirrors
 * whether one is set in a boolean FILTER state property. Using the block with an item in hand sets
 * that item as the filter and turns FILTER on. Using it with an empty hand clears an existing
 * filter and turns FILTER off. Ticking is routed to the block entity's static tick method.
 */
package net.bratetra.embers_extended.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.blockentity.FilteredExtractorBlockEntity;

import org.jetbrains.annotations.Nullable;

public class FilteredExtractorBlock extends Block implements EntityBlock {
    /**
     * Shows in the block state whether a filter is stored; the interaction handler keeps it in
     * step with the block entity.
     */
    public static final BooleanProperty FILTER = BooleanProperty.m_61465_("filter");

    public FilteredExtractorBlock(Properties pProperties) {
        super(pProperties);
        // New blocks start with FILTER false, matching a block entity that holds no filter yet.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FILTER, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The property has to be added to the state definition here before the default state can
        // set it in the constructor.
        builder.m_61104_(FILTER);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Every position of this block gets a new FilteredExtractorBlockEntity.
        return new FilteredExtractorBlockEntity(blockPos, blockState);
    }

    /**
     * Seven boxes joined with Shapes.m_83124_: four 4x4 posts at the corners running the full
     * height, a base piece (4..12 across, 0..4 high), a middle box (2..14 across, 4..12 high) and
     * a full-width top layer from 12 to 16.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return Shapes.m_83124_(Block.m_49796_(0, 0, 0, 4, 16, 4),
                Block.m_49796_(0, 0, 12, 4, 16, 16),
                Block.m_49796_(12, 0, 0, 16, 16, 4),
                m_49796_(12, 0, 12, 16, 16, 16),
                m_49796_(4, 0.0, 4, 12, 4, 12),
                m_49796_(2, 4, 2, 14, 12, 14),
                m_49796_(0, 12, 0, 16, 16, 16));
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only when the requested type is the registered extractor type; any
        // other type gets null.
        return type == EXRegistry.FILTERED_EXTRACTOR_ENTITY.get() ? (tickLevel, tickPos, tickState, tickEntity) -> FilteredExtractorBlockEntity.tick(tickLevel, tickPos, tickState, (FilteredExtractorBlockEntity) tickEntity) : null;
    }

    /**
     * When level.f_46443_ is true the call returns SUCCESS with no changes; otherwise it changes
     * the filter only if the block entity at pos is a FilteredExtractorBlockEntity.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult pHit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof FilteredExtractorBlockEntity extractorBlockEntity) {
                ItemStack handItem = player.m_21120_(interactionHand);
                // Holding an item: filterCopy is built from the held stack with m_41777_ and
                // m_41764_(1), stored as the filter, FILTER is set to true, and the item's display
                // name is shown to the player.
                if (!handItem.m_41619_()) {
                    ItemStack filterCopy = handItem.m_41777_();
                    filterCopy.m_41764_(1);
                    extractorBlockEntity.setFilterItem(filterCopy);
                    level.m_7731_(pos, state.m_61124_(FILTER, true), 10);
                    player.m_5661_(Component.m_237113_("Filter set to: " + filterCopy.m_41611_().getString()), true);
                } else if (extractorBlockEntity.getFilterItem().m_41619_()) {
                    player.m_5661_(Component.m_237113_("Cannot set empty item as filter."), true);
                } else {
                    // Empty hand with a stored filter: the filter is replaced by
                    // ItemStack.f_41583_ and FILTER goes back to false.
                    extractorBlockEntity.setFilterItem(ItemStack.f_41583_);
                    level.m_7731_(pos, state.m_61124_(FILTER, false), 10);
                    player.m_5661_(Component.m_237113_("Filter cleared."), true);
                }
                // Runs after any of the three branches, including the one that changes nothing.
                extractorBlockEntity.m_6596_();
            }
            // This branch returns CONSUME even when the block entity is missing or of another
            // type.
            return InteractionResult.CONSUME;
        }
    }
}
