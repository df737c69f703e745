// Stand-in for the Embers library's JEI fluid tooltip: adds the shown fluid's amount in ingots (90 mb each).
package com.rekindled.embers.compat.jei;

import java.util.*;

import mezz.jei.api.forge.*;
import mezz.jei.api.gui.ingredient.*;
import net.minecraft.network.chat.*;

public class IngotTooltipCallback implements IRecipeSlotTooltipCallback {
    public static final IngotTooltipCallback INSTANCE = new IngotTooltipCallback();

    public void onTooltip(IRecipeSlotView view, List<Component> tooltip) {
        view.getDisplayedIngredient(ForgeTypes.FLUID_STACK).ifPresent(f -> tooltip.add(Component.m_237113_(f.getAmount() / 90 + " ingots")));
    }
}
