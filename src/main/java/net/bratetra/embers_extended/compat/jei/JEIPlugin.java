/*
 * Plugs both categories into JEI, found through the @JeiPlugin annotation. Each category is built
 * with JEI's gui helper. Recipes are a single constructed liquifier recipe plus every infusion
 * recipe held by the client's recipe manager. Catalysts link the liquifier and infuser items to
 * their categories through the shared RecipeType constants.
 */
package net.bratetra.embers_extended.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.recipe.EmberInfusionRecipe;
import net.bratetra.embers_extended.recipe.EmberLiquifierRecipe;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    @NotNull
    @Override
    public ResourceLocation getPluginUid() {
        // Fixed id under which JEI tracks this plugin.
        return ResourceLocation.fromNamespaceAndPath("embers_extended", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new EmberLiquifierCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new EmberInfusionCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<EmberLiquifierRecipe> recipes = new ArrayList<>();
        // A single instance is enough, since the liquifier page takes its content from fixed
        // values and config, not from recipe data.
        recipes.add(new EmberLiquifierRecipe());
        registration.addRecipes(EmberLiquifierCategory.EMBER_LIQUIFYING_TYPE, recipes);

        // Infusion recipes are read from the recipe manager reached through the client Minecraft
        // instance at registration time.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // The list is filtered by EmberInfusionRecipe.Type.INSTANCE and passed to JEI as returned.
        List<EmberInfusionRecipe> infusionRecipes = recipeManager.m_44013_(EmberInfusionRecipe.Type.INSTANCE);
        registration.addRecipes(EmberInfusionCategory.EMBER_INFUSION_TYPE, infusionRecipes);
    }

    @Override
    public void registerGuiHandlers(@NotNull IGuiHandlerRegistration registration) {
        // Only defers to the interface default; no GUI handlers are added here.
        IModPlugin.super.registerGuiHandlers(registration);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each catalyst is a one-item stack of the machine, tied to the category type that its
        // recipes are registered under.
        registration.addRecipeCatalyst(new ItemStack(EXRegistry.LIQUIFIER_ITEM.get(), 1), EmberLiquifierCategory.EMBER_LIQUIFYING_TYPE);
        registration.addRecipeCatalyst(new ItemStack(EXRegistry.EMBER_INFUSER_ITEM.get(), 1), EmberInfusionCategory.EMBER_INFUSION_TYPE);
    }
}
