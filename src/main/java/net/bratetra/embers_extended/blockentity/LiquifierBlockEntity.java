/*
 * Pairs an Embers ember store with the inherited open fluid tank and runs a batch timer from
 * serverTick. Changes to either store call the overridden m_6596_, which on a ServerLevel also
 * passes this position to m_7726_().m_8450_. progress is written into the same tag as the ember
 * store and the base class data, so the timer resumes after a reload.
 */
package net.bratetra.embers_extended.blockentity;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import com.rekindled.embers.blockentity.OpenTankBlockEntity;
import com.rekindled.embers.power.DefaultEmberCapability;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Takes ember in through its ember capability and, every EXConfig.liquifyingProcessTime server
 * ticks, turns EXConfig.liquifyingCost of it into EXConfig.liquifierAmount mb of liquid ember in
 * its tank, offered as the fluid handler.
 */
public class LiquifierBlockEntity extends OpenTankBlockEntity {

    /**
     * Server ticks since the last batch.
     */
    int progress = 0;

    /**
     * Each ember change calls the enclosing entity's m_6596_, the same path that tank changes
     * take.
     */
    public IEmberCapability capability = new DefaultEmberCapability(){
        @Override
        public void onContentsChanged() {
            super.onContentsChanged();
            m_6596_();
        }
    };

    public LiquifierBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.LIQUIFIER_ENTITY.get(), pPos, pBlockState);
        // Fixed at 4000 mb here: with the default batch of 250 mb the tank takes 16 batches, after
        // which the next batch is refused whole.
        this.tank = new FluidTank(4000){
            @Override
            protected void onContentsChanged() {
                LiquifierBlockEntity.this.m_6596_();
            }
        };
        // Fixed at 16000 ember; at the default cost of 250 that funds 64 batches.
        capability.setEmberCapacity(16000);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LiquifierBlockEntity blockEntity) {
        blockEntity.tick();
    }

    public void tick() {
        // progress is raised before the check: with the default time of 20, calls 1 to 19 return
        // and the 20th goes on.
        if (++progress < EXConfig.liquifyingProcessTime) {
            return;
        }
        // Reset even when the batch below is refused, so a refused attempt waits a full period
        // before the next try.
        progress = 0;
        // Nothing is taken unless both the ember and the room for the whole batch are there.
        FluidStack batch = new FluidStack(EXRegistry.LIQUID_EMBER.FLUID.get(), EXConfig.liquifierAmount);
        if (capability.getEmber() >= EXConfig.liquifyingCost && tank.fill(batch, IFluidHandler.FluidAction.SIMULATE) == batch.getAmount()) {
            capability.removeAmount(EXConfig.liquifyingCost, true);
            tank.fill(batch, IFluidHandler.FluidAction.EXECUTE);
        }
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        capability.deserializeNBT(nbt);
        progress = nbt.m_128451_("progress");
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        capability.writeToNBT(nbt);
        nbt.m_128405_("progress", progress);
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Answers the ember capability for every side, null included, unless f_58859_ is set; the
        // tank and other capabilities fall to the base class.
        if (!this.f_58859_ && cap == EmbersCapabilities.EMBER_CAPABILITY)
            return capability.getCapability(cap, side);
        return super.getCapability(cap, side);
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (this.f_58857_ instanceof ServerLevel)
            ((ServerLevel)this.f_58857_).m_7726_().m_8450_(this.f_58858_);
    }

    @Override
    public void invalidateCaps() {
        // The ember LazyOptional is invalidated along with the base ones, so anything holding it
        // is notified.
        super.invalidateCaps();
        capability.invalidate();
    }
}
