/*
 * Tests the ember infuser on Boot's server and client levels. Placing it builds both halves,
 * clicks on the top move items between the hand and slot 0, and the iron recipe runs only once
 * enough ember arrives; the bottom's isWorking flag starts and stops a looping sound on the
 * client. Recipes are written as JSON into a temporary datapack and loaded through
 * Launcher.loadRecipes. One Player P is shared by all tests, and each test uses its own x.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.datagen.EmbersSounds;
import java.nio.file.*;
import net.bratetra.embers_extended.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class EmberInfuserTest {
    static final Level L = Boot.MOD.serverLevel;
    static final Player P = new Player(L);
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    /**
     * Iron ingot plus 500 mb water gives a duskstone ingot and 200 mb liquid ember with recipeTime
     * 5; no emberCost is set.
     */
    static final String RECIPE = "{'type':'embers_extended:ember_infusing','itemInput':{'item':'minecraft:iron_ingot'},'itemOutput':{'item':'embers_extended:duskstone_ingot'},'fluidInput':{'fluid':'minecraft:water','amount':500},'fluidOutput':{'fluid':'embers_extended:liquid_ember','amount':200},'recipeTime':5}";

    static void loadPack(String... jsons) throws Exception {
        Path dir = Files.createTempDirectory("dp"), r = Files.createDirectories(dir.resolve("data/embers_extended/recipes"));
        for (int i = 0; i < jsons.length; i++) Files.writeString(r.resolve(i + ".json"), jsons[i]);
        Launcher.loadRecipes(Boot.MOD, dir);
    }

    static BlockPos place(int x) {
        BlockPos p = new BlockPos(x, 64, 0);
        ItemStack s = new ItemStack(EXRegistry.EMBER_INFUSER_ITEM.get());
        ((BlockItem) s.m_41720_()).m_40576_(new BlockPlaceContext(L, P, H, s, new BlockHitResult(null, Direction.UP, p, false)));
        return p;
    }

    /**
     * Clicks with hand in P's main hand and a null hit result, then compares slot 0 of the top
     * entity and the held stack by their toString forms.
     */
    static void click(BlockPos p, EmberInfuserTopBlockEntity top, ItemStack hand, String slot, String held) {
        P.m_21008_(H, hand);
        BlockState s = L.m_8055_(p);
        s.m_60734_().m_6227_(s, L, p, P, H, null);
        assertEquals(slot, top.inventory.getStackInSlot(0).toString());
        assertEquals(held, P.m_21120_(H).toString());
    }

    @Test
    void placeClickAndBreak() {
        BlockPos p = place(300), up = p.m_7494_();
        assertEquals(DoubleBlockHalf.LOWER, L.m_8055_(p).m_61143_(f_61401_));
        assertEquals(DoubleBlockHalf.UPPER, L.m_8055_(up).m_61143_(f_61401_));
        assertInstanceOf(EmberInfuserBottomBlockEntity.class, L.m_7702_(p));
        var top = (EmberInfuserTopBlockEntity) L.m_7702_(up);
        // 40 iron go into the empty slot; 30 more top it up to 64 and leave 6; dirt swaps with the
        // full iron stack; an empty hand takes the dirt back.
        click(up, top, new ItemStack(Items.IRON_INGOT, 40), "40 iron_ingot", "0 air");
        click(up, top, new ItemStack(Items.IRON_INGOT, 30), "64 iron_ingot", "6 iron_ingot");
        click(up, top, new ItemStack(Items.DIRT, 5), "5 dirt", "64 iron_ingot");
        click(up, top, ItemStack.f_41583_, "0 air", "5 dirt");
        // For an item built with m_41487_(16), 10 in the slot plus 10 held end as 16 and 4, so the
        // merge stops at 16 here, not 64.
        Item egg = new Item(new Item.Properties().m_41487_(16));
        top.inventory.setStackInSlot(0, new ItemStack(egg, 10));
        click(up, top, new ItemStack(egg, 10), "16 " + egg, "4 " + egg);
        // Removing only the upper position also clears the lower half and its block entity.
        L.m_7471_(up, false);
        assertTrue(L.m_8055_(p).m_60795_());
        assertNull(L.m_7702_(p));
    }

    @Test
    void craftsWithEnoughEmberAndGasEscapes() throws Exception {
        // The second recipe turns dirt into a duskstone ingot with emberCost 0, recipeTime 1 and
        // no fluids.
        loadPack(RECIPE, "{'type':'embers_extended:ember_infusing','itemInput':{'item':'minecraft:dirt'},'itemOutput':{'item':'embers_extended:duskstone_ingot'},'emberCost':0,'recipeTime':1}");
        BlockPos p = place(301);
        var bot = (EmberInfuserBottomBlockEntity) L.m_7702_(p);
        var top = (EmberInfuserTopBlockEntity) L.m_7702_(p.m_7494_());
        var fluids = top.getCapability(ForgeCapabilities.FLUID_HANDLER, null).orElse(null);
        var ember = bot.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null).orElse(null);
        top.inventory.setStackInSlot(0, new ItemStack(Items.IRON_INGOT, 2));
        fluids.fill(new FluidStack(Fluids.f_76193_, 1500), EXECUTE);
        ember.addAmount(999, true);
        // The nine calls at 999 ember produce nothing. At i = 9 the ember reaches 1000, and the
        // ingot appears on the fifth call from there (i = 9 to 12, plus the call after the loop),
        // which matches recipeTime 5.
        for (int i = 0; i < 13; i++) {
            if (i == 9) ember.addAmount(1, true);
            L.m_46463_();
            assertTrue(bot.inventory.getStackInSlot(0).m_41619_());
        }
        L.m_46463_();
        assertEquals("1 duskstone_ingot", bot.inventory.getStackInSlot(0).toString());
        // One iron and 500 of the 1500 mb water are used, and all 1000 ember is spent.
        assertEquals("1 iron_ingot", top.inventory.getStackInSlot(0).toString());
        assertEquals("200mb embers_extended:liquid_ember", bot.getFluidStack().toString());
        assertEquals(0, ember.getEmber());
        // With density -1, fill reports all 100 mb taken, yet the top still holds only its 1000 mb
        // of water.
        Fluid gas = new FlowingFluid() {
            public FluidType getFluidType() { return new FluidType(FluidType.Properties.create().density(-1)); }
        };
        assertEquals(100, fluids.fill(new FluidStack(gas, 100), EXECUTE));
        assertEquals("1000mb minecraft:water", top.getFluidStack().toString());
        // Dirt at cost 0 finishes on the next call with no ember left, stacks onto the output as
        // 2, and leaves the liquid ember at 200.
        top.inventory.setStackInSlot(0, new ItemStack(Items.DIRT));
        L.m_46463_();
        assertEquals("2 duskstone_ingot", bot.inventory.getStackInSlot(0).toString());
        assertEquals("200mb embers_extended:liquid_ember", bot.getFluidStack().toString());
    }

    @Test
    void loopPlaysOnClientWhileWorking() {
        // A server-side copy with isWorking set is turned into an update tag and fed to the client
        // entity; after one client m_46463_ call, isSoundPlaying(1) is true and the last recorded
        // sound belongs to that entity.
        Level c = Boot.MOD.clientLevel;
        BlockPos p = new BlockPos(302, 64, 0);
        c.m_7731_(p, EXRegistry.EMBER_INFUSER.get().m_49966_(), 3);
        var bot = (EmberInfuserBottomBlockEntity) c.m_7702_(p);
        var server = new EmberInfuserBottomBlockEntity(p, bot.m_58900_());
        server.isWorking = true;
        bot.handleUpdateTag(server.m_5995_());
        c.m_46463_();
        assertTrue(bot.isSoundPlaying(1));
        assertSame(bot, EmbersSounds.PLAYED.get(EmbersSounds.PLAYED.size() - 1).blockEntity());
        // Clearing the flag and sending a new tag stops the sound after the next call.
        server.isWorking = false;
        bot.handleUpdateTag(server.m_5995_());
        c.m_46463_();
        assertFalse(bot.isSoundPlaying(1));
    }
}
