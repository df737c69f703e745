/*
 * Block for the liquifier: each placement creates a LiquifierBlockEntity, and a ticker is handed
 * out only for that entity type on a level whose f_46443_ is false.
 */
package net.bratetra.embers_extended.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.blockentity.LiquifierBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Turns the ember it is given into liquid ember. Its block entity ticks on the server only.
 */
public class LiquifierBlock extends Block implements EntityBlock {
    public LiquifierBlock(Properties pProperties) {
        super(pProperties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new LiquifierBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // null means no ticker. The type check is what makes the cast of tickEntity to
        // LiquifierBlockEntity hold on every call.
        return !level.f_46443_ && type == EXRegistry.LIQUIFIER_ENTITY.get() ? (tickLevel, tickPos, tickState, tickEntity) -> LiquifierBlockEntity.serverTick(tickLevel, tickPos, tickState, (LiquifierBlockEntity) tickEntity) : null;
    }
}
