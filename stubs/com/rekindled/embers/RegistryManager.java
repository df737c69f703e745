// Stand-in for the Embers library's RegistryManager: the items the mod shows in JEI.
package com.rekindled.embers;

import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class RegistryManager {
    /**
     * Registers only four items, all plain Item; the library registers many more.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "embers");

    public static final RegistryObject<Item> FOCAL_LENS = ITEMS.register("focal_lens", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMBER_SHARD = ITEMS.register("ember_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMBER_CRYSTAL = ITEMS.register("ember_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMBER_CRYSTAL_CLUSTER = ITEMS.register("ember_crystal_cluster", () -> new Item(new Item.Properties()));
}
