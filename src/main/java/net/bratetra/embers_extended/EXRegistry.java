/*
 * Queues every block, item, block entity type, fluid, recipe serializer and recipe type on one
 * Forge DeferredRegister per registry, keyed by the mod id, and keeps a RegistryObject handle for
 * each. The suppliers run only when Forge fires the matching registry event, which is why entries
 * refer to each other through get() inside their lambdas and never at class load. The registers
 * are declared first because the fields below, and the FluidStuff constructor, add to them while
 * the class initializes. No entry is created until a register* method attaches its register to the
 * mod event bus.
 */
package net.bratetra.embers_extended;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.embers_extended.blockentity.DuskstoneCellBlockEntity;
import net.bratetra.embers_extended.blockentity.EmberInfuserBottomBlockEntity;
import net.bratetra.embers_extended.blockentity.EmberInfuserTopBlockEntity;
import net.bratetra.embers_extended.blockentity.FilteredExtractorBlockEntity;
import net.bratetra.embers_extended.blockentity.LiquifierBlockEntity;
import net.bratetra.embers_extended.blocks.DuskstoneCellBlock;
import net.bratetra.embers_extended.blocks.EmberInfuserBlock;
import net.bratetra.embers_extended.blocks.FilteredExtractorBlock;
import net.bratetra.embers_extended.blocks.LiquifierBlock;
import net.bratetra.embers_extended.items.DuskstoneCellBlockItem;
import net.bratetra.embers_extended.items.NightstoneCellBlockItem;
import net.bratetra.embers_extended.recipe.EmberInfusionRecipe;
import net.bratetra.embers_extended.utils.EXSounds;

/**
 * Every block, item, block entity type, fluid, recipe type and sound of the mod. Each register*
 * method attaches its own registers to the mod bus.
 */
public class EXRegistry {
    /**
     * Entries are added during static initialization, but a DeferredRegister reports them to Forge
     * only after its register* method below attaches it to the bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, EmbersExtended.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, EmbersExtended.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, EmbersExtended.MOD_ID);
    /**
     * Fluid types and fluids live in separate registries; FluidStuff adds to both, so
     * registerFluidTypes and registerFluids are both needed for a working fluid.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, EmbersExtended.MOD_ID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, EmbersExtended.MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, EmbersExtended.MOD_ID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, EmbersExtended.MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, EmbersExtended.MOD_ID);

    // Blocks
    public static final RegistryObject<Block> DUSKSTONE_CELL = BLOCKS.register("duskstone_cell", () -> new DuskstoneCellBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * Built from DuskstoneCellBlock as well, so both cells share one block class and the single
     * DUSKSTONE_CELL_ENTITY type; they differ through their item classes.
     */
    public static final RegistryObject<Block> NIGHTSTONE_CELL = BLOCKS.register("nightstone_cell", () -> new DuskstoneCellBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * Unlike the other blocks it also receives SoundType.f_56743_, and this one block hosts both
     * infuser block entity types.
     */
    public static final RegistryObject<Block> EMBER_INFUSER = BLOCKS.register("ember_infuser", () -> new EmberInfuserBlock(BlockBehaviour.Properties.m_284310_(), SoundType.f_56743_));
    public static final RegistryObject<Block> FILTERED_EXTRACTOR = BLOCKS.register("filtered_extractor", () -> new FilteredExtractorBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> LIQUIFIER = BLOCKS.register("liquifier", () -> new LiquifierBlock(BlockBehaviour.Properties.m_284310_()));

    // Items, in creative tab order
    public static final RegistryObject<Item> DUSKSTONE_INGOT = ITEMS.register("duskstone_ingot", () -> new Item(new Item.Properties()));
    /**
     * DUSKSTONE_CELL.get() runs inside the supplier during item registration, and Forge registers
     * blocks before items, so the block exists by then; calling get() at class load would throw.
     */
    public static final RegistryObject<Item> DUSKSTONE_CELL_ITEM = ITEMS.register("duskstone_cell", () -> new DuskstoneCellBlockItem(DUSKSTONE_CELL.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NIGHTSTONE_CELL_ITEM = ITEMS.register("nightstone_cell", () -> new NightstoneCellBlockItem(NIGHTSTONE_CELL.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> EMBER_INFUSER_ITEM = ITEMS.register("ember_infuser", () -> new BlockItem(EMBER_INFUSER.get(), new Item.Properties()));
    public static final RegistryObject<Item> FILTERED_EXTRACTOR_ITEM = ITEMS.register("filtered_extractor", () -> new BlockItem(FILTERED_EXTRACTOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIQUIFIER_ITEM = ITEMS.register("liquifier", () -> new BlockItem(LIQUIFIER.get(), new Item.Properties()));

    // Block entity types
    public static final RegistryObject<BlockEntityType<DuskstoneCellBlockEntity>> DUSKSTONE_CELL_ENTITY = BLOCK_ENTITY_TYPES.register("duskstone_cell",
            () -> BlockEntityType.Builder.m_155273_(DuskstoneCellBlockEntity::new, DUSKSTONE_CELL.get(), NIGHTSTONE_CELL.get()).m_58966_(null));
    /**
     * Both infuser types name EMBER_INFUSER as their valid block, so either entity may sit in it;
     * EmberInfuserTest expects the bottom entity in the lower half and the top entity in the upper
     * half.
     */
    public static final RegistryObject<BlockEntityType<EmberInfuserBottomBlockEntity>> EMBER_INFUSER_BOTTOM_ENTITY = BLOCK_ENTITY_TYPES.register("ember_infuser_bottom",
            () -> BlockEntityType.Builder.m_155273_(EmberInfuserBottomBlockEntity::new, EMBER_INFUSER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<EmberInfuserTopBlockEntity>> EMBER_INFUSER_TOP_ENTITY = BLOCK_ENTITY_TYPES.register("ember_infuser_top",
            () -> BlockEntityType.Builder.m_155273_(EmberInfuserTopBlockEntity::new, EMBER_INFUSER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FilteredExtractorBlockEntity>> FILTERED_EXTRACTOR_ENTITY = BLOCK_ENTITY_TYPES.register("filtered_extractor",
            () -> BlockEntityType.Builder.m_155273_(FilteredExtractorBlockEntity::new, FILTERED_EXTRACTOR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LiquifierBlockEntity>> LIQUIFIER_ENTITY = BLOCK_ENTITY_TYPES.register("liquifier",
            () -> BlockEntityType.Builder.m_155273_(LiquifierBlockEntity::new, LIQUIFIER.get()).m_58966_(null));

    // Fluids
    public static final FluidStuff LIQUID_EMBER = new FluidStuff("liquid_ember", FluidType.Properties.create());

    // Recipes
    public static final RegistryObject<RecipeSerializer<EmberInfusionRecipe>> EMBER_INFUSION_SERIALIZER = SERIALIZERS.register(EmberInfusionRecipe.Type.ID, () -> EmberInfusionRecipe.Serializer.INSTANCE);
    /**
     * Serializer and type are registered under the same EmberInfusionRecipe.Type.ID, each in its
     * own registry, and both suppliers return the existing INSTANCE singletons.
     */
    public static final RegistryObject<RecipeType<EmberInfusionRecipe>> EMBER_INFUSION_TYPE = RECIPE_TYPES.register(EmberInfusionRecipe.Type.ID, () -> EmberInfusionRecipe.Type.INSTANCE);

    /**
     * A Forge fluid: its type, its source fluid (FLUID) and its flowing fluid.
     */
    public static class FluidStuff {
        /**
         * Set once in the constructor; properties() reads them lazily.
         */
        public final RegistryObject<FluidType> TYPE;
        public final RegistryObject<ForgeFlowingFluid> FLUID;
        public final RegistryObject<ForgeFlowingFluid> FLUID_FLOWING;

        /**
         * Needs FLUID_TYPES and FLUIDS to exist already, which holds for LIQUID_EMBER because it
         * is declared below them. For "liquid_ember" this queues fluid type liquid_ember, source
         * fluid liquid_ember and flowing fluid flowing_liquid_ember.
         */
        public FluidStuff(String name, FluidType.Properties typeProperties) {
            TYPE = FLUID_TYPES.register(name, () -> new FluidType(typeProperties));
            FLUID = FLUIDS.register(name, () -> new ForgeFlowingFluid.Source(properties()));
            FLUID_FLOWING = FLUIDS.register("flowing_" + name, () -> new ForgeFlowingFluid.Flowing(properties()));
        }

        /**
         * Passes the RegistryObjects themselves as suppliers, so the source and flowing fluids can
         * refer to each other and to the type before any of them is created; each fluid supplier
         * builds its own Properties when it runs.
         */
        private ForgeFlowingFluid.Properties properties() {
            return new ForgeFlowingFluid.Properties(TYPE, FLUID, FLUID_FLOWING);
        }
    }

    /**
     * Each register* method attaches one or two registers; every one must be given the mod bus
     * before the registry events fire, or its entries are never registered.
     */
    public static void registerBlocks(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    public static void registerItems(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    public static void registerBlockEntityTypes(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }

    public static void registerFluidTypes(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }

    public static void registerFluids(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }

    /**
     * Attaches both recipe registers, so a recipe's serializer and its type are registered
     * together.
     */
    public static void registerSerializers(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }

    public static void registerSoundEvents(IEventBus eventBus) {
        // Loading EXSounds adds its events to SOUND_EVENTS before the register is attached.
        EXSounds.init();
        SOUND_EVENTS.register(eventBus);
    }
}
