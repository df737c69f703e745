// Stand-in for JEI's ForgeTypes.
package mezz.jei.api.forge;

import mezz.jei.api.ingredients.*;
import net.minecraftforge.fluids.*;

public class ForgeTypes {
    public static final IIngredientType<FluidStack> FLUID_STACK = () -> FluidStack.class;
}
