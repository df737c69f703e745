// Stand-in for the game's Items: the few vanilla items the mod and its config name.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item DIRT = new BlockItem(Blocks.f_50493_, new Item.Properties());
    public static final Item IRON_INGOT = new Item(new Item.Properties());
}
