/*
 * Shows the ember liquifier in JEI as a single page: a borrowed text background, one output slot
 * holding liquid ember, and a line of text drawn from config values. setRecipe fills only that
 * output slot, and draw adds the rate text to the right of it. EMBER_LIQUIFYING_TYPE is the key
 * JEIPlugin uses to register the single recipe instance and the liquifier catalyst.
 */
package net.bratetra.embers_extended.compat.jei;

import com.rekindled.embers.util.Misc;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.recipe.EmberLiquifierRecipe;

public class EmberLiquifierCategory implements IRecipeCategory<EmberLiquifierRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("embers_extended", "ember_liquifying");
    /**
     * The background image comes from the "embers" namespace, not this mod's own.
     */
    public static ResourceLocation TEXTURE = new ResourceLocation("embers", "textures/gui/jei_item_text.png");
    public static final RecipeType<EmberLiquifierRecipe> EMBER_LIQUIFYING_TYPE =
            new RecipeType<>(UID, EmberLiquifierRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public EmberLiquifierCategory(IGuiHelper guiHelper) {
        // Uses a 126x28 strip, enough for the one slot at the left and a line of text beside it.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 126, 28);
        // The liquifier item also serves as the catalyst in JEIPlugin, so the tab icon matches the
        // machine.
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(EXRegistry.LIQUIFIER_ITEM.get(), 1));
    }

    @Override
    public RecipeType<EmberLiquifierRecipe> getRecipeType() {
        return EMBER_LIQUIFYING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("title.embers_extended.liquifying");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EmberLiquifierRecipe recipe, IFocusGroup focuses) {
        // Always shows 1000 mB of liquid ember at (6, 6), whatever recipe object is passed, so
        // every page looks the same.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 5+1, 5+1).addFluidStack(EXRegistry.LIQUID_EMBER.FLUID.get(), 1000L);
    }

    @Override
    public void draw(EmberLiquifierRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Text starts at x=28, past the slot. The unit is pluralised only when the process time is
        // above 1: a time of 1 gives "tick.", while 20 gives "ticks.". A time of 0 also gets
        // "ticks.".
        Misc.drawComponents(Minecraft.m_91087_().f_91062_, guiGraphics, 28, 10, new Component[] { Component.m_237113_(EXConfig.liquifierAmount + "mb / " + EXConfig.liquifyingProcessTime + (EXConfig.liquifyingProcessTime > 1 ? " ticks." : " tick.")) });
    }
}
