// Stand-in for the game's Blocks: the vanilla blocks the mod and the stand-in name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50493_ = new Block(BlockBehaviour.Properties.m_284310_());
}
