// Stand-in for Forge's ForgeRegistries: the registries the mod uses, holding the few vanilla entries it names.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.fluids.*;

public class ForgeRegistries {
    /** Every registry by name, in the order the launcher fires their registration events. */
    public static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final ForgeRegistry<Block> BLOCKS = create("block", "air");
    public static final ForgeRegistry<Item> ITEMS = create("item", "air");
    public static final ForgeRegistry<FluidType> FLUID_TYPES = create("forge:fluid_type", null);
    public static final ForgeRegistry<Fluid> FLUIDS = create("fluid", "empty");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type", null);
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create("recipe_serializer", null);
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = create("recipe_type", null);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event", null);
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = create("creative_mode_tab", null);

    static {
        // Only these vanilla entries exist here, whereas Forge's registries hold every vanilla
        // block, item and fluid, so lookups of other vanilla ids fall back to the default or give
        // null.
        BLOCKS.register(new ResourceLocation("air"), Blocks.AIR);
        BLOCKS.register(new ResourceLocation("dirt"), Blocks.f_50493_);
        ITEMS.register(new ResourceLocation("air"), Items.AIR);
        ITEMS.register(new ResourceLocation("dirt"), Items.DIRT);
        ITEMS.register(new ResourceLocation("iron_ingot"), Items.IRON_INGOT);
        FLUIDS.register(new ResourceLocation("empty"), Fluids.f_76191_);
        FLUIDS.register(new ResourceLocation("water"), Fluids.f_76193_);
    }

    /**
     * Forge's Keys holds a key for each registry, and this stub has only FLUID_TYPES.
     */
    public static class Keys {
        public static final ResourceKey<net.minecraft.core.Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("forge:fluid_type"));
    }

    private static <V> ForgeRegistry<V> create(String name, String defaultKey) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), defaultKey == null ? null : new ResourceLocation(defaultKey));
        ALL.put(registry.getRegistryName(), registry);
        return registry;
    }
}
