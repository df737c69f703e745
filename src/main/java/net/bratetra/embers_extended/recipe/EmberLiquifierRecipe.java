/*
 * Recipe type and constants for a JEI category in the embers_extended namespace under the path
 * "special". It fixes an amount of 1000, the id of the registered liquid ember fluid, and the
 * liquifying cost from EXConfig as a string. All three are static finals, set once when the class
 * loads.
 */
package net.bratetra.embers_extended.recipe;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;

public class EmberLiquifierRecipe {
    public static final RecipeType<EmberLiquifierRecipe> TYPE = RecipeType.create("embers_extended", "special", EmberLiquifierRecipe.class);

    public static final int amount = 1000;
    public static final ResourceLocation fluid = EXRegistry.LIQUID_EMBER.FLUID.getId();
    /**
     * Read once, at class initialization. If EXConfig.liquifyingCost changes later, this string
     * keeps the value it had then.
     */
    public static final String text = String.valueOf(EXConfig.liquifyingCost);
}
