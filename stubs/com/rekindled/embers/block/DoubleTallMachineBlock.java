// Replacement for the Embers library's two-block machine: placing the lower half places the upper one; breaking either breaks both.
package com.rekindled.embers.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class DoubleTallMachineBlock extends BaseEntityBlock {
    protected final SoundType topSound;

    public DoubleTallMachineBlock(Properties properties, SoundType topSound) {
        super(properties);
        this.topSound = topSound;
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61401_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_() ? m_49966_() : null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockPos other = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
            if (level.m_8055_(other).m_60713_(this)) level.m_7731_(other, Blocks.AIR.m_49966_(), 35);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
