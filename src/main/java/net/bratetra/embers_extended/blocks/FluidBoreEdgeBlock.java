/*
 * Edge piece of the bore multiblock; it names the registered bore as its center and adds a
 * horizontal axis property, defaulting to Z, so the bore can match edges to its own axis.
 */
package net.bratetra.embers_extended.blocks;

import com.rekindled.embers.block.MechEdgeBlockBase;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.bratetra.embers_extended.EXRegistry;

public class FluidBoreEdgeBlock extends MechEdgeBlockBase {

	public FluidBoreEdgeBlock(Properties properties) {
		super(properties);
		// Starting from the base default state keeps the base's own properties at their defaults.
		this.m_49959_(this.m_49966_().m_61124_(BlockStateProperties.f_61364_, Direction.Axis.Z));
	}

	@Override
	public Block getCenterBlock() {
		return EXRegistry.FLUID_BORE.get();
	}

	@Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
    	// The super call keeps the base's properties, including EDGE, which the bore sets on each
    	// edge.
    	super.m_7926_(pBuilder);
		pBuilder.m_61104_(BlockStateProperties.f_61364_);
    }
}
