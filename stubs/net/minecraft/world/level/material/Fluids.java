// Stand-in for the game's Fluids: the empty fluid and water.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.*;

public class Fluids {
    public static final Fluid f_76191_ = of(new FluidType(FluidType.Properties.create()));
    public static final Fluid f_76193_ = of(new FluidType(FluidType.Properties.create()));

    private static Fluid of(FluidType type) {
        return new FlowingFluid() {
            public FluidType getFluidType() { return type; }
        };
    }
}
