/*
 * Defines a two-high machine block whose lower and upper halves each get their own block entity
 * type, chosen by the DoubleBlockHalf value in the block state. The same half test picks the block
 * entity created for a position, the shape returned for it, the ticker attached to it and the
 * handling of a player interaction. Only the upper half acts on interactions; it delegates them to
 * its EmberInfuserTopBlockEntity.
 */
package net.bratetra.embers_extended.blocks;

import com.rekindled.embers.block.DoubleTallMachineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.blockentity.EmberInfuserBottomBlockEntity;
import net.bratetra.embers_extended.blockentity.EmberInfuserTopBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmberInfuserBlock extends DoubleTallMachineBlock {
    /**
     * Shape for the lower half: a wide box (1..15 across, 0..4 high) and a narrower column (3..13
     * across, 5..16 high) combined through Shapes.m_83113_ with BooleanOp.f_82695_.
     */
    VoxelShape BASE_AABB = Shapes.m_83113_(
            Block.m_49796_(1, 0, 1, 15, 4, 15),
            Block.m_49796_(3, 5, 3, 13, 16, 13), BooleanOp.f_82695_);
    /**
     * Shape for the upper half: one box covering the full width and 0..8 in height.
     */
    VoxelShape TOP_AABB = Block.m_49796_(0, 0, 0, 16, 8, 16);

    public EmberInfuserBlock(Properties properties, SoundType topSound) {
        super(properties, topSound);
    }

    /**
     * When m_5776_ reports true the call returns SUCCESS straight away without reading any block
     * entity; otherwise the half stored in the state decides what happens.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (pLevel.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else {
            // The lower half looks up its block entity but returns nothing from this branch, so it
            // falls through to PASS.
            if (pState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER) {
                EmberInfuserBottomBlockEntity entity = (EmberInfuserBottomBlockEntity) pLevel.m_7702_(pPos);
            } else if (pState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
                EmberInfuserTopBlockEntity infuserTop = (EmberInfuserTopBlockEntity) pLevel.m_7702_(pPos);
                assert infuserTop != null;
                // The upper half casts the block entity at the clicked position to
                // EmberInfuserTopBlockEntity and returns whatever its handleInteraction produces.
                return infuserTop.handleInteraction(pState, pLevel, pPos, pPlayer, pHand);
            }
            // Reached by the lower half, or by a state whose half matches neither test.
            return InteractionResult.PASS;
        }
    }

    /**
     * Creates the block entity from the registered type for this half: the bottom type for LOWER,
     * and the top type for any other half value.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos blockPos, BlockState blockState) {
        return blockState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ?
                EXRegistry.EMBER_INFUSER_BOTTOM_ENTITY.get().m_155264_(blockPos, blockState) :
                EXRegistry.EMBER_INFUSER_TOP_ENTITY.get().m_155264_(blockPos, blockState);
    }

    /**
     * The shape follows the same split, so each half of the pair reports its own outline.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? BASE_AABB : TOP_AABB;
    }

    /**
     * Each of the four branches hands the requested type and the registered type for this half to
     * m_152132_, together with a lambda that casts the entity and forwards to that class's static
     * clientTick or serverTick.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if (pState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER) {
            // For the lower half, pLevel.f_46443_ chooses between the bottom entity's clientTick
            // and its serverTick.
            return pLevel.f_46443_
                    ? m_152132_(pBlockEntityType, EXRegistry.EMBER_INFUSER_BOTTOM_ENTITY.get(), (level, pos, state, blockEntity) -> EmberInfuserBottomBlockEntity.clientTick(level, pos, state, (EmberInfuserBottomBlockEntity)blockEntity))
                    : m_152132_(pBlockEntityType, EXRegistry.EMBER_INFUSER_BOTTOM_ENTITY.get(), (level, pos, state, blockEntity) -> EmberInfuserBottomBlockEntity.serverTick(level, pos, state, (EmberInfuserBottomBlockEntity)blockEntity));
        } else {
            return pLevel.f_46443_
                    ? m_152132_(pBlockEntityType, EXRegistry.EMBER_INFUSER_TOP_ENTITY.get(), (level, pos, state, blockEntity) -> EmberInfuserTopBlockEntity.clientTick(level, pos, state, (EmberInfuserTopBlockEntity)blockEntity))
                    : m_152132_(pBlockEntityType, EXRegistry.EMBER_INFUSER_TOP_ENTITY.get(), (level, pos, state, blockEntity) -> EmberInfuserTopBlockEntity.serverTick(level, pos, state, (EmberInfuserTopBlockEntity)blockEntity));
        }
    }
}
