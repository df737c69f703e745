// Stand-in for JEI's IRecipeSlotTooltipCallback.
package mezz.jei.api.gui.ingredient;

import java.util.*;

import net.minecraft.network.chat.*;

@FunctionalInterface
public interface IRecipeSlotTooltipCallback {
    void onTooltip(IRecipeSlotView view, List<Component> tooltip);
}
