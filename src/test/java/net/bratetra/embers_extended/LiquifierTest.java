/*
 * Runs LiquifierBlockEntity in the server level: place sets a liquifier block and charges its
 * ember, and tick advances the whole level. Expectations are computed from EXConfig, so they
 * follow whichever config is loaded. One test checks for one batch per liquifyingProcessTime
 * ticks, and that progress, ember and fluid survive a save and load into a new block entity. The
 * other checks that too little ember, or a tank without room for a whole batch, changes nothing.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;

import net.bratetra.embers_extended.blockentity.LiquifierBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.Test;

class LiquifierTest {
    private static final ServerLevel LEVEL = Boot.MOD.serverLevel;

    private static LiquifierBlockEntity place(int x, double ember) {
        // Each test passes its own x, so its liquifiers never share a block.
        BlockPos pos = new BlockPos(400 + x, 64, 0);
        LEVEL.m_7731_(pos, EXRegistry.LIQUIFIER.get().m_49966_(), 3);
        LiquifierBlockEntity liquifier = (LiquifierBlockEntity) LEVEL.m_7702_(pos);
        liquifier.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null).addAmount(ember, true);
        return liquifier;
    }

    private static IFluidHandler tank(LiquifierBlockEntity liquifier) {
        return liquifier.getCapability(ForgeCapabilities.FLUID_HANDLER).orElse(null);
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) LEVEL.m_46463_();
    }

    @Test
    void givenEmberMakesLiquidEmberEveryProcessTime() {
        LiquifierBlockEntity liquifier = place(0, 1000);
        IEmberCapability ember = liquifier.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null);
        // One tick short of the process time must leave the tank empty. The next tick makes one
        // batch and takes liquifyingCost once.
        tick(EXConfig.liquifyingProcessTime - 1);
        assertTrue(tank(liquifier).getFluidInTank(0).isEmpty());
        tick(1);
        FluidStack made = tank(liquifier).getFluidInTank(0);
        assertSame(EXRegistry.LIQUID_EMBER.FLUID.get(), made.getFluid());
        assertEquals(EXConfig.liquifierAmount, made.getAmount());
        assertEquals(1000 - EXConfig.liquifyingCost, ember.getEmber());

        tick(5);
        LiquifierBlockEntity loaded = new LiquifierBlockEntity(liquifier.m_58899_(), liquifier.m_58900_());
        loaded.m_142466_(liquifier.m_187482_());
        assertEquals(1000 - EXConfig.liquifyingCost, loaded.capability.getEmber());
        assertEquals(EXConfig.liquifierAmount, tank(loaded).getFluidInTank(0).getAmount());
        // Five ticks ran before the save, so these processTime - 5 ticks finish the second batch
        // only if the loaded entity kept its progress. With a time of 20, that is 5 + 15.
        for (int i = 5; i < EXConfig.liquifyingProcessTime; i++) loaded.tick();
        assertEquals(2 * EXConfig.liquifierAmount, tank(loaded).getFluidInTank(0).getAmount());
    }

    @Test
    void tooLittleEmberOrAFullTankChangesNothing() {
        LiquifierBlockEntity poor = place(1, EXConfig.liquifyingCost - 1);
        LiquifierBlockEntity full = place(2, 1000);
        // Leaves one millilitre too little room for a batch, taking the tank to hold 4000 mb; with
        // an amount of 250 that is 3751 mb. No fluid may be added and no ember taken.
        tank(full).fill(new FluidStack(EXRegistry.LIQUID_EMBER.FLUID.get(), 4000 - EXConfig.liquifierAmount + 1), IFluidHandler.FluidAction.EXECUTE);
        tick(EXConfig.liquifyingProcessTime);
        assertTrue(tank(poor).getFluidInTank(0).isEmpty());
        assertEquals(EXConfig.liquifyingCost - 1, poor.capability.getEmber());
        assertEquals(4000 - EXConfig.liquifierAmount + 1, tank(full).getFluidInTank(0).getAmount());
        assertEquals(1000, full.capability.getEmber());
    }
}
