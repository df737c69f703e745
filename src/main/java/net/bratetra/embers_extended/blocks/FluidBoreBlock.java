/*
 * Makes a water-loggable multiblock center that stores a horizontal axis. When placed, it fills
 * every surrounding edge cell with fluid-bore edge blocks, and when replaced by a different block
 * it clears those edges and spills its inventory. Placement is refused unless every edge cell can
 * be replaced. The axis comes from the placement context's direction, and the waterlogged flag
 * from the fluid already in the cell. Ticking is handed to FluidBoreBlockEntity through separate
 * client and server tick functions.
 */
package net.bratetra.embers_extended.blocks;

import com.rekindled.embers.block.MechEdgeBlockBase;
import com.rekindled.embers.util.Misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.blockentity.FluidBoreBlockEntity;

public class FluidBoreBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {

public FluidBoreBlock(Properties properties) {
		super(properties);
		// The default state is not waterlogged with axis Z; both properties must also be
		// registered in m_7926_ or setting them here fails.
		this.m_49959_(this.f_49792_
			.m_61090_()
			.m_61124_(BlockStateProperties.f_61362_, false)
			.m_61124_(BlockStateProperties.f_61364_, Direction.Axis.Z)
            );
	}

	@Override
    public RenderShape m_7514_(BlockState pState) {
    	return RenderShape.MODEL;
    }

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Teardown runs only when the block itself changes, so a state-only change of the same
		// block, such as the waterlogged flag flipping, keeps the edges and the inventory.
		if (!state.m_60713_(newState.m_60734_())) {
			// Each edge's centerPos is subtracted from the bore position to reach that edge's
			// cell; a cell is cleared only if it still holds a MechEdgeBlockBase, so unrelated
			// blocks are left alone.
			for (MechEdgeBlockBase.MechEdge edge : MechEdgeBlockBase.MechEdge.values()) {
				BlockPos targetPos = pos.m_121996_(edge.centerPos);
				if (level.m_8055_(targetPos).m_60734_() instanceof MechEdgeBlockBase) {
					level.m_46961_(targetPos, false);
				}
			}
			BlockEntity dropEntity = level.m_7702_(pos);
    		if (dropEntity != null) {
	            // Items spill at the block's center, each coordinate plus 0.5, while the block
	            // entity still exists.
	            IItemHandler itemHandler = dropEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
	            if (itemHandler != null) {
	                Misc.spawnInventoryInWorld(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, itemHandler);
	                level.m_46717_(pos, this);
	            }
            }
			// The super call comes after the inventory lookup because the base removal discards
			// the block entity that lookup needs.
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
    	// One unreplaceable edge cell is enough to return null, which cancels the placement.
    	boolean hasSpace = true;
		for (MechEdgeBlockBase.MechEdge edge : MechEdgeBlockBase.MechEdge.values()) {
			BlockState existingBlock = context.m_43725_().m_8055_(context.m_8083_().m_121996_(edge.centerPos));
			if (!existingBlock.m_60629_(context)) {
				hasSpace = false;
			}
		}
		// The axis is that of the context direction, so north or south gives Z; the block is
		// waterlogged only if the target cell holds water.
		return hasSpace ? super.m_5573_(context)
				.m_61124_(BlockStateProperties.f_61364_, context.m_8125_().m_122434_())
                .m_61124_(BlockStateProperties.f_61362_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_) : null;
    }

    // surround the bore with edge blocks sharing its axis
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61364_);
        for (MechEdgeBlockBase.MechEdge edge : MechEdgeBlockBase.MechEdge.values()) {
			// Each edge is waterlogged if its own cell held water before being overwritten; flag 3
			// notifies neighbours and sends the change to clients.
			BlockState edgeBlock = EXRegistry.FLUID_BORE_EDGE.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, level.m_6425_(pos.m_121996_(edge.centerPos)).m_76152_() == Fluids.f_76193_);
        	level.m_7731_(pos.m_121996_(edge.centerPos), edgeBlock.m_61124_(MechEdgeBlockBase.EDGE, edge).m_61124_(BlockStateProperties.f_61364_, axis), 3);
		}
    }

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return EXRegistry.FLUID_BORE_ENTITY.get().m_155264_(pos, state);
	}

	@Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The level's client flag picks the ticker; m_152132_ yields it only when the requested
        // type is the bore entity type.
        return world.f_46443_ ?
            m_152132_(type, EXRegistry.FLUID_BORE_ENTITY.get(), (nestedWorld, pos, nestedState, entity) ->
            FluidBoreBlockEntity.clientTick(nestedWorld, pos, nestedState, (FluidBoreBlockEntity) entity)) :
            m_152132_(type, EXRegistry.FLUID_BORE_ENTITY.get(), (nestedWorld, pos, nestedState, entity) ->
            FluidBoreBlockEntity.serverTick(nestedWorld, pos, nestedState, (FluidBoreBlockEntity) entity));
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction direction, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // While waterlogged, any neighbour change schedules a water tick so the water keeps
        // flowing like a normal waterlogged block.
        if (pState.m_61143_(BlockStateProperties.f_61362_)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return super.m_7417_(pState, direction, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

	@Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder
			.m_61104_(BlockStateProperties.f_61362_)
			.m_61104_(BlockStateProperties.f_61364_);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged bore reports a still, non-falling water source.
		return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
}
