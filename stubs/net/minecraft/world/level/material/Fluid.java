// Stand-in for the game's Fluid (with Forge's fluid type).
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.*;

public abstract class Fluid {
    public abstract FluidType getFluidType();
}
