/*
 * Runs JEIPlugin through a JeiStandIn and checks what it registers. That covers the two category
 * types in order, the recipe lists, the catalysts, the first infusion recipe's slot layout, the
 * ember icon items and the liquifier's drawn text. text draws the first liquifier recipe and
 * returns its first drawn line, so it reflects whatever config values are in effect when it is
 * called.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;
import static net.bratetra.embers_extended.compat.jei.EmberInfusionCategory.EMBER_INFUSION_TYPE;
import static net.bratetra.embers_extended.compat.jei.EmberLiquifierCategory.EMBER_LIQUIFYING_TYPE;

import java.nio.file.*;
import java.util.List;
import mezz.jei.library.JeiStandIn;
import net.bratetra.embers_extended.compat.jei.*;
import net.bratetra.embers_extended.recipe.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class JeiTest {
    static String text(JeiStandIn j) {
        return j.draw(EMBER_LIQUIFYING_TYPE, (EmberLiquifierRecipe) j.recipes.get(EMBER_LIQUIFYING_TYPE).get(0)).drawn.get(0).text();
    }

    @Test
    void pluginRegistersPagesAndLaysOutRecipes() throws Exception {
        // Adds a second infusion recipe given only its type, which the plugin must list next to
        // the first.
        EmberInfuserTest.loadPack(EmberInfuserTest.RECIPE, "{'type':'embers_extended:ember_infusing'}");
        JeiStandIn j = new JeiStandIn();
        j.run(List.of(new JEIPlugin()));
        assertEquals(List.of(EMBER_LIQUIFYING_TYPE, EMBER_INFUSION_TYPE), List.copyOf(j.categories.keySet()));
        assertEquals(1, j.recipes.get(EMBER_LIQUIFYING_TYPE).size());
        List<Object> infusions = j.recipes.get(EMBER_INFUSION_TYPE);
        assertEquals(2, infusions.size());
        // JEI must receive the recipe manager's infusion recipes in the same order.
        assertEquals(List.copyOf(Boot.MOD.recipes.m_44013_(EmberInfusionRecipe.Type.INSTANCE)), infusions);
        assertEquals("{" + EMBER_LIQUIFYING_TYPE + "=[1 liquifier], " + EMBER_INFUSION_TYPE + "=[1 ember_infuser]}", j.catalysts.toString());
        assertEquals("[INPUT (8,28) [1 iron_ingot], CATALYST (47,7) [1 ember_shard], OUTPUT (84,28) [1 duskstone_ingot], INPUT (8,48) [500mb minecraft:water] of 562, OUTPUT (84,48) [200mb embers_extended:liquid_ember] of 281]",
                j.layout(EMBER_INFUSION_TYPE, (EmberInfusionRecipe) infusions.get(0)).slots.toString());
        var cat = (EmberInfusionCategory) j.categories.get(EMBER_INFUSION_TYPE);
        // Each entry is an ember amount and the icon expected for it, placed around the switch
        // points: 15999 still gives a shard, 16000 a crystal and 32000 a cluster.
        for (String icon : List.of("15999 ember_shard", "16000 ember_crystal", "32000 ember_crystal_cluster")) {
            String[] c = icon.split(" ");
            ItemStack s = cat.getEmberIconStack(Integer.parseInt(c[0]));
            assertEquals("1 " + c[1], s.toString());
            assertTrue(s.m_41737_("display").m_128437_("Lore", 8).toString().contains("Amount: " + c[0] + "\""));
        }

        assertEquals("250mb / 20 ticks.", text(j));
        Path cfg = Files.createTempDirectory("cfg");
        // Overrides the two liquifier settings in a temporary directory's common config. The
        // reload in finally restores Boot.GAME_DIR's values even if the assertion fails, so later
        // tests are unaffected.
        Files.writeString(Files.createDirectories(cfg.resolve("config")).resolve("embers_extended-common.toml"), "liquifierAmount = 70\nliquifyingProcessTime = 1");
        try {
            Launcher.loadConfigs(Boot.MOD, cfg);
            // A process time of 1 gives the singular "tick".
            assertEquals("70mb / 1 tick.", text(j));
        } finally {
            Launcher.loadConfigs(Boot.MOD, Boot.GAME_DIR);
        }
    }
}
