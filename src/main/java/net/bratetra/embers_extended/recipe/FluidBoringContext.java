/*
 * Carries the inputs a fluid boring recipe is matched against: a dimension id, a biome id, a
 * height and an array of block states. It is wrapped as a Container so it fits the recipe input
 * type. Every inventory method is a stub, so the container has no slots, reports itself empty and
 * hands out only empty stacks.
 */
package net.bratetra.embers_extended.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class FluidBoringContext implements Container {

	public ResourceLocation dimension;
	public ResourceLocation biome;
	public int height;
	/**
	 * The constructor stores the caller's array itself, so later changes to that array show
	 * through here.
	 */
	public BlockState[] blocks;

	public FluidBoringContext(ResourceLocation dimension, ResourceLocation biome, int height, BlockState[] blocks) {
        this.dimension = dimension;
        this.biome = biome;
        this.height = height;
        this.blocks = blocks;
    }

	@Override
	@Deprecated
	public void m_6211_() {}

	@Override
	@Deprecated
	public int m_6643_() {
		// Zero size means slot-based code sees no slots at all.
		return 0;
	}

	@Override
	@Deprecated
	public boolean m_7983_() {
		return true;
	}

	@Override
	@Deprecated
	public ItemStack m_8020_(int pSlot) {
		// Any slot index, even out of range, gives the empty stack.
		return ItemStack.f_41583_;
	}

	@Override
	@Deprecated
	public ItemStack m_7407_(int pSlot, int pAmount) {
		return ItemStack.f_41583_;
	}

	@Override
	@Deprecated
	public ItemStack m_8016_(int pSlot) {
		return ItemStack.f_41583_;
	}

	@Override
	@Deprecated
	public void m_6836_(int pSlot, ItemStack pStack) {}

	@Override
	@Deprecated
	public void m_6596_() {}

	@Override
	@Deprecated
	public boolean m_6542_(Player pPlayer) {
		// No player is ever allowed to use this container.
		return false;
	}
}
