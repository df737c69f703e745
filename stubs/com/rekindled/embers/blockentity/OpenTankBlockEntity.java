// Replacement for the Embers library's open tank: a block entity with one fluid tank, offered as the fluid handler and saved under "tank"; fluid that escapes (gases) is kept as the last escaped fluid.
package com.rekindled.embers.blockentity;

import com.rekindled.embers.particle.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fluids.capability.templates.*;

public abstract class OpenTankBlockEntity extends BlockEntity {
    protected FluidTank tank = new FluidTank(1000);
    protected FluidStack lastEscaped = FluidStack.EMPTY;
    private final LazyOptional<IFluidHandler> fluidHolder = LazyOptional.of(() -> tank);

    public OpenTankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setEscapedFluid(FluidStack stack) {
        this.lastEscaped = stack.copy();
        updateEscapeParticles();
    }

    public FluidStack getEscapedFluid() { return lastEscaped; }

    protected void updateEscapeParticles() {
        if (f_58857_ instanceof ServerLevel level)
            level.m_8767_(new GlowParticleOptions(GlowParticleOptions.EMBER_COLOR, 1.0f), f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5, 1, 0, 0, 0, 0);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        tank.readFromNBT(nbt.m_128469_("tank"));
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_();
        nbt.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
        return nbt;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!f_58859_ && cap == ForgeCapabilities.FLUID_HANDLER) return ForgeCapabilities.FLUID_HANDLER.orEmpty(cap, fluidHolder);
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        fluidHolder.invalidate();
    }
}
