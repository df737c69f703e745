// Stand-in for JEI's IRecipeSlotView.
package mezz.jei.api.gui.ingredient;

import java.util.*;

import mezz.jei.api.ingredients.*;

public interface IRecipeSlotView {
    <T> Optional<T> getDisplayedIngredient(IIngredientType<T> type);
}
