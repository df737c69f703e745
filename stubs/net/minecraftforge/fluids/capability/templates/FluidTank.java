// Stand-in for Forge's FluidTank: one tank with Forge's fill and drain rules.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fluids.capability.*;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected int capacity;

    public FluidTank(int capacity) { this.capacity = capacity; }

    public int getCapacity() { return capacity; }

    public FluidStack getFluid() { return fluid; }

    public int getFluidAmount() { return fluid.getAmount(); }

    public void setFluid(FluidStack stack) { this.fluid = stack; }

    public boolean isEmpty() { return fluid.isEmpty(); }

    public int getSpace() { return Math.max(0, capacity - fluid.getAmount()); }

    public int getTanks() { return 1; }

    public FluidStack getFluidInTank(int tank) { return fluid; }

    public int getTankCapacity(int tank) { return capacity; }

    public int fill(FluidStack resource, FluidAction action) {
        // There is no validator here, so any non-empty fluid can fill an empty tank; Forge's tank
        // also refuses fluids its validator rejects.
        if (resource.isEmpty()) return 0;
        if (!fluid.isEmpty() && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(getSpace(), resource.getAmount());
        if (action.execute() && filled > 0) {
            if (fluid.isEmpty()) fluid = new FluidStack(resource, filled);
            else fluid.grow(filled);
            onContentsChanged();
        }
        return filled;
    }

    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !resource.isFluidEqual(fluid)) return FluidStack.EMPTY;
        return drain(resource.getAmount(), action);
    }

    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        FluidStack stack = new FluidStack(fluid, drained);
        if (action.execute() && drained > 0) {
            fluid.shrink(drained);
            if (fluid.isEmpty()) fluid = FluidStack.EMPTY;
            onContentsChanged();
        }
        return stack;
    }

    protected void onContentsChanged() {
    }

    public FluidTank readFromNBT(CompoundTag tag) {
        fluid = FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        fluid.writeToNBT(tag);
        return tag;
    }
}
