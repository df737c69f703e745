/*
 * Declares the mod's COMMON config entries on one ForgeConfigSpec builder and mirrors their values
 * into public static fields, which other code reads without touching the spec. Forge fires
 * ModConfigEvent on the mod bus when the config loads or reloads, and onLoad then copies each
 * entry in turn. validateItemName checks the item list beforehand so that each name can be turned
 * into an Item.
 */
package net.bratetra.embers_extended;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The COMMON config. The static fields are filled from SPEC when Forge loads the config file.
 */
@Mod.EventBusSubscriber(modid = EmbersExtended.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EXConfig {
    /**
     * build() captures only the entries already added, so SPEC must stay below every define call,
     * since static fields initialize top to bottom.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether to log the dirt block on common setup")
            .define("logDirtBlock", true);
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("What you want the introduction message to be for the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");
    /**
     * An empty list is allowed; each element must be a String naming a registered item, as checked
     * by validateItemName.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("A list of items to log on common setup.")
            .defineListAllowEmpty("items", List.of("minecraft:iron_ingot"), EXConfig::validateItemName);
    /**
     * Ember amounts are doubles, matching the ember capability that LiquifierBlockEntity compares
     * against liquifyingCost.
     */
    private static final ForgeConfigSpec.DoubleValue EMBER_INFUSER_EMBER_CAPACITY = BUILDER
            .comment("Ember the ember infuser can hold")
            .defineInRange("emberInfuserEmberCapacity", 32000.0, 0.0, Double.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue EMBER_INFUSER_FLUID_CAPACITY = BUILDER
            .comment("Fluid (mb) each tank of the ember infuser can hold")
            .defineInRange("emberInfuserFluidCapacity", 4000, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue LIQUIFYING_COST = BUILDER
            .comment("Ember the liquifier uses for each batch of liquid ember")
            .defineInRange("liquifyingCost", 250.0, 0.0, Double.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue LIQUIFIER_AMOUNT = BUILDER
            .comment("Liquid ember (mb) the liquifier makes in each batch")
            .defineInRange("liquifierAmount", 250, 0, Integer.MAX_VALUE);
    /**
     * The lower bound is 1; at 1, LiquifierBlockEntity.tick attempts a batch on every call.
     */
    private static final ForgeConfigSpec.IntValue LIQUIFYING_PROCESS_TIME = BUILDER
            .comment("Ticks the liquifier takes for each batch")
            .defineInRange("liquifyingProcessTime", 20, 1, Integer.MAX_VALUE);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These hold Java defaults (false, 0, null) until the first onLoad, so reading them earlier
     * gives no config value.
     */
    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;
    public static double emberInfuserEmberCapacity;
    public static int emberInfuserFluidCapacity;
    public static double liquifyingCost;
    public static int liquifierAmount;
    public static int liquifyingProcessTime;

    /**
     * Rejects anything that is not a String, and any name whose m_135820_ result is null or absent
     * from ForgeRegistries.ITEMS.
     */
    private static boolean validateItemName(final Object obj) {
        if (!(obj instanceof final String itemName)) return false;
        ResourceLocation id = ResourceLocation.m_135820_(itemName);
        return id != null && ForgeRegistries.ITEMS.containsKey(id);
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        // Each name is looked up in the item registry and collected into a Set, so a name listed
        // twice gives one Item and list order is lost.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toSet());
        emberInfuserEmberCapacity = EMBER_INFUSER_EMBER_CAPACITY.get();
        emberInfuserFluidCapacity = EMBER_INFUSER_FLUID_CAPACITY.get();
        liquifyingCost = LIQUIFYING_COST.get();
        liquifierAmount = LIQUIFIER_AMOUNT.get();
        liquifyingProcessTime = LIQUIFYING_PROCESS_TIME.get();
    }
}
