/*
 * Checks what mod loading and the config produce. loadingRegistersEveryEntry looks up each
 * expected id under the mod id in the Forge registries, then checks the creative tab's item order
 * and the ember each entry stores. configFileChangesValuesAndOutOfRangeFallsBack reloads the
 * config from a temporary directory and checks accepted, rejected and filtered values. It then
 * reloads Boot.GAME_DIR and checks that a few values are back.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Each id is the mod id plus a path; the failure message names both the path and the registry.
     */
    private static void assertIds(IForgeRegistry<?> registry, String... paths) {
        for (String path : paths)
            assertTrue(registry.containsKey(new ResourceLocation(EmbersExtended.MOD_ID, path)), path + " in " + registry.getRegistryName());
    }

    @Test
    void loadingRegistersEveryEntry() {
        Launcher.Loaded mod = Boot.MOD;
        assertIds(ForgeRegistries.BLOCKS, "duskstone_cell", "nightstone_cell", "ember_infuser", "filtered_extractor", "liquifier");
        assertIds(ForgeRegistries.ITEMS, "duskstone_ingot", "duskstone_cell", "nightstone_cell", "ember_infuser", "filtered_extractor", "liquifier");
        assertIds(ForgeRegistries.BLOCK_ENTITY_TYPES, "duskstone_cell", "ember_infuser_bottom", "ember_infuser_top", "filtered_extractor");
        assertIds(ForgeRegistries.FLUID_TYPES, "liquid_ember");
        assertIds(ForgeRegistries.FLUIDS, "liquid_ember", "flowing_liquid_ember");
        assertIds(ForgeRegistries.RECIPE_SERIALIZERS, "ember_infusing");
        assertIds(ForgeRegistries.RECIPE_TYPES, "ember_infusing");
        assertIds(ForgeRegistries.SOUND_EVENTS, "block.infuser.stop", "block.infuser.loop");
        // The registry must return the very instance EXRegistry holds, not just some fluid with
        // that id.
        assertSame(EXRegistry.LIQUID_EMBER.FLUID.get(), ForgeRegistries.FLUIDS.getValue(new ResourceLocation("embers_extended:liquid_ember")));

        List<ItemStack> tab = mod.tabs.get(new ResourceLocation(EmbersExtended.MOD_ID, "embers_extended_tab"));
        // Each cell appears twice, and the next assertion shows that the second copy carries
        // stored ember.
        assertEquals(List.of("duskstone_ingot", "duskstone_cell", "duskstone_cell", "nightstone_cell", "nightstone_cell", "ember_infuser", "filtered_extractor", "liquifier"),
                tab.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
        // A value of -1 stands for a stack with no ember capability, so the array lines up with
        // the tab. Duskstone cells hold 0 then 48000, and nightstone cells hold 0 then 96000.
        double[] ember = tab.stream().mapToDouble(s -> { var cap = s.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null); return cap == null ? -1 : cap.getEmber(); }).toArray();
        assertArrayEquals(new double[]{-1, 0, 48000, 0, 96000, -1, -1, -1}, ember);
    }

    @Test
    void configFileChangesValuesAndOutOfRangeFallsBack() throws Exception {
        Path dir = Files.createTempDirectory("config");
        Files.createDirectories(dir.resolve("config"));
        // magicNumber -5 and liquifyingProcessTime 0 are out of range and must fall back to 42 and
        // 20. The unknown item id is dropped from items, and the other six values are taken as
        // written.
        Files.writeString(dir.resolve("config/embers_extended-common.toml"), String.join("\n",
                "logDirtBlock = false", "magicNumber = -5", "magicNumberIntroduction = \"Number: \"",
                "items = [\"minecraft:dirt\", \"minecraft:no_such_item\"]", "emberInfuserEmberCapacity = 1000.0",
                "emberInfuserFluidCapacity = 2000", "liquifyingCost = 10.0", "liquifierAmount = 100", "liquifyingProcessTime = 0"));
        try {
            Launcher.loadConfigs(Boot.MOD, dir);
            assertFalse(EXConfig.logDirtBlock);
            assertEquals(42, EXConfig.magicNumber);
            assertEquals("Number: ", EXConfig.magicNumberIntroduction);
            assertEquals(Set.of(Items.DIRT), EXConfig.items);
            assertEquals(1000.0, EXConfig.emberInfuserEmberCapacity);
            assertEquals(2000, EXConfig.emberInfuserFluidCapacity);
            assertEquals(10.0, EXConfig.liquifyingCost);
            assertEquals(100, EXConfig.liquifierAmount);
            assertEquals(20, EXConfig.liquifyingProcessTime);
        } finally {
            Launcher.loadConfigs(Boot.MOD, Boot.GAME_DIR);
        }
        assertTrue(EXConfig.logDirtBlock);
        assertEquals(Set.of(Items.IRON_INGOT), EXConfig.items);
        assertEquals(4000, EXConfig.emberInfuserFluidCapacity);
    }
}
