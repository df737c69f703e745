/*
 * Tests the ember infusion recipe through one recipe R that all three tests share.
 * jsonDefaultsAndNetwork compares f's summary of R with the summary of the copy read back from a
 * FriendlyByteBuf, so a field lost on the network shows up as a string mismatch. matching varies
 * ok's context one limit at a time. goggles collects the first description line that each
 * capability gives at two positions.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.tile.IExtraCapabilityInformation;
import java.util.*;
import net.bratetra.embers_extended.recipe.*;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class InfusionTest {
    static final Level L = CellTest.L;
    static final EmberInfusionRecipe.Serializer S = EmberInfusionRecipe.Serializer.INSTANCE;
    /**
     * The lenient parser accepts the unquoted keys and single quotes. The first expected string
     * shows the omitted fields as 1000 mb fluids, 1000.0 ember and a time of 60.
     */
    static final EmberInfusionRecipe R = S.m_6729_(new ResourceLocation("embers_extended:t"), JsonParser.parseString(
            "{itemInput:{item:'iron_ingot'},itemOutput:{item:'dirt',count:2},fluidInput:{fluid:'water'},fluidOutput:{fluid:'embers_extended:liquid_ember'}}").getAsJsonObject());

    static String f(EmberInfusionRecipe r) {
        return List.of(r.getInputItem(), r.getOutputItem(), r.getInputFluid(), r.getOutputFluid(), r.getEmberCost(), r.getRecipeTime(), r.m_6423_()).toString();
    }

    static boolean ok(ItemStack out, int in, int outFluid, double ember, Level l) {
        // The 4000 bounds the output fluid: matching passes with 3000 mb held plus the recipe's
        // 1000 mb, and fails at 3001.
        return R.m_5818_(new EmberInfusionContext(new ItemStack(Items.IRON_INGOT), out, new FluidStack(Fluids.f_76193_, in),
                new FluidStack(EXRegistry.LIQUID_EMBER.FLUID.get(), outFluid), ember, 4000), l);
    }

    @Test
    void jsonDefaultsAndNetwork() {
        assertEquals("[1 iron_ingot, 2 dirt, 1000mb minecraft:water, 1000mb embers_extended:liquid_ember, 1000.0, 60, embers_extended:t]", f(R));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        S.m_6178_(buf, R);
        assertEquals(f(R), f(S.m_8005_(R.m_6423_(), buf)));
    }

    @Test
    void matching() {
        // 62 dirt plus the 2 made is 64, one full stack. The false cases below each break one
        // limit in turn: ember, water, output stack room, output fluid room, then only the level.
        assertTrue(ok(new ItemStack(Items.DIRT, 62), 1000, 3000, 1000, L));
        assertFalse(ok(ItemStack.f_41583_, 1000, 0, 999, L));
        assertFalse(ok(ItemStack.f_41583_, 999, 0, 1000, L));
        assertFalse(ok(new ItemStack(Items.DIRT, 63), 1000, 0, 1000, L));
        assertFalse(ok(ItemStack.f_41583_, 1000, 3001, 1000, L));
        assertFalse(ok(ItemStack.f_41583_, 1000, 0, 1000, Boot.MOD.clientLevel));
    }

    @Test
    void goggles() {
        Item i = EXRegistry.EMBER_INFUSER_ITEM.get();
        BlockPos p = CellTest.put(i, new ItemStack(i), 10);
        List<String> l = new ArrayList<>();
        for (BlockPos q : List.of(p.m_7494_(), p))
            for (Capability<?> c : List.of(ForgeCapabilities.ITEM_HANDLER, ForgeCapabilities.FLUID_HANDLER, EmbersCapabilities.EMBER_CAPABILITY)) {
                // Both positions must hold a block entity that implements
                // IExtraCapabilityInformation, or the cast throws.
                var be = (IExtraCapabilityInformation) L.m_7702_(q);
                List<Component> t = new ArrayList<>();
                if (be.hasCapabilityDescription(c)) be.addCapabilityDescription(t, c, Direction.UP);
                // The "-" keeps one entry per capability, so the six results line up with the
                // expected list.
                l.add(t.isEmpty() ? "-" : t.get(0).getString());
            }
        assertEquals(List.of("Input: Item", "Input: Fluid (all fluids)", "-",
                "Output: Item", "Output: Fluid (all fluids)", "Input: Ember (all ember)"), l);
    }
}
