// Stand-in for Forge's FluidStack: a fluid, an amount and an optional tag.
package net.minecraftforge.fluids;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.*;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

    private final Fluid fluid;
    private int amount;
    private CompoundTag tag;

    public FluidStack(Fluid fluid, int amount) {
        // A null fluid becomes the empty fluid here, whereas Forge throws an
        // IllegalArgumentException for a null fluid.
        this.fluid = fluid == null ? Fluids.f_76191_ : fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount);
        if (stack.tag != null) tag = stack.tag.m_6426_();
    }

    public boolean isEmpty() { return fluid == Fluids.f_76191_ || amount <= 0; }

    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }

    public FluidType getFluidType() { return getFluid().getFluidType(); }

    public int getAmount() { return isEmpty() ? 0 : amount; }

    public void grow(int amount) { this.amount += amount; }

    public void shrink(int amount) { this.amount -= amount; }

    public CompoundTag getTag() { return tag; }

    public void setTag(CompoundTag tag) { this.tag = tag; }

    public FluidStack copy() { return new FluidStack(this, amount); }

    public boolean isFluidEqual(FluidStack other) {
        return getFluid() == other.getFluid() && Objects.equals(tag, other.tag);
    }

    public CompoundTag writeToNBT(CompoundTag out) {
        out.m_128359_("FluidName", String.valueOf(ForgeRegistries.FLUIDS.getKey(getFluid())));
        out.m_128405_("Amount", amount);
        if (tag != null) out.m_128365_("Tag", tag);
        return out;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag in) {
        if (in == null || !in.m_128425_("FluidName", 8)) return EMPTY;
        ResourceLocation id = new ResourceLocation(in.m_128461_("FluidName"));
        FluidStack stack = new FluidStack(ForgeRegistries.FLUIDS.getValue(id), in.m_128451_("Amount"));
        if (in.m_128425_("Tag", 10)) stack.tag = in.m_128469_("Tag");
        return stack.isEmpty() ? EMPTY : stack;
    }

    public String toString() { return getAmount() + "mb " + ForgeRegistries.FLUIDS.getKey(getFluid()); }
}
