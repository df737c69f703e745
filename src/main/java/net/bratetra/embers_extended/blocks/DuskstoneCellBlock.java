package net.bratetra.embers_extended.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.embers_extended.blockentity.DuskstoneCellBlockEntity;

/**
 * Block of both ember cells. Its block entity holds the ember; a placed cell item hands its charge
 * and capacity in through its BlockEntityTag.
 */
public class DuskstoneCellBlock extends Block implements EntityBlock {
    public DuskstoneCellBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DuskstoneCellBlockEntity(pos, state);
    }
}
