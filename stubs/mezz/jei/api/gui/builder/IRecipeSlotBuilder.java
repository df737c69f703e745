// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.ingredients.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;

/**
 * Omits most JEI builder methods, such as slot names.
 */
public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);

    <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient);

    IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount);

    IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback);

    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);
}
