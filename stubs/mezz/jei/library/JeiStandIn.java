// Stand-in for JEI's runtime: runs plugins' registrations, lays each recipe out into a recording builder and draws its text.
package mezz.jei.library;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.fluids.*;

/**
 * Serves as every registration and helper at once; run calls each hook over all plugins,
 * categories first, and layout or draw replay one category into a recording Layout and a new
 * GuiGraphics with the mouse at 0,0 rather than onto a screen.
 */
public class JeiStandIn implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public record Drawable(ResourceLocation texture, Object ingredient, int getWidth, int getHeight) implements IDrawable {}

    public static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<Object> ingredients = new ArrayList<>();
        public final List<IRecipeSlotTooltipCallback> tooltipCallbacks = new ArrayList<>();
        public long fluidCapacity;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) { return addIngredient(() -> ItemStack.class, stack); }

        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) { return addIngredient(() -> FluidStack.class, new FluidStack(fluid, (int) amount)); }

        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            tooltipCallbacks.add(callback);
            return this;
        }

        /**
         * Only the capacity is kept; showCapacity, width and height are ignored, unlike JEI, which
         * draws the fluid gauge at that size.
         */
        public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            this.fluidCapacity = capacity;
            return this;
        }

        /**
         * Gives the first ingredient of the asked class, with no cycling through the slot's
         * ingredients over time as JEI does.
         */
        public <T> Optional<T> getDisplayedIngredient(IIngredientType<T> type) {
            return ingredients.stream().filter(type.getIngredientClass()::isInstance).findFirst().map(i -> (T) i);
        }

        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            tooltipCallbacks.forEach(c -> c.onTooltip(this, lines));
            return lines;
        }

        public String toString() { return role + " (" + x + "," + y + ") " + ingredients + (fluidCapacity > 0 ? " of " + fluidCapacity : ""); }
    }

    public static class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
        public final List<Slot> slots = new ArrayList<>();

        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }

        public List<IRecipeSlotView> getSlotViews() { return new ArrayList<>(slots); }
    }

    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public void run(List<IModPlugin> plugins) {
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipes(this));
        plugins.forEach(p -> p.registerRecipeCatalysts(this));
        plugins.forEach(p -> p.registerGuiHandlers(this));
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            if (categories.containsKey(category.getRecipeType())) throw new IllegalArgumentException("Duplicate category " + category.getRecipeType().getUid());
            categories.put(category.getRecipeType(), category);
        }
    }

    private void requireCategory(RecipeType<?> type) {
        if (!categories.containsKey(type)) throw new IllegalStateException("No category registered for " + type.getUid());
    }

    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        requireCategory(type);
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... types) {
        for (RecipeType<?> type : types) {
            requireCategory(type);
            catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
        }
    }

    public IJeiHelpers getJeiHelpers() { return this; }

    public IGuiHelper getGuiHelper() { return this; }

    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return new Drawable(texture, null, width, height); }

    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new Drawable(null, ingredient, 16, 16); }

    @SuppressWarnings("unchecked")
    private <T> IRecipeCategory<T> category(RecipeType<T> type) {
        requireCategory(type);
        return (IRecipeCategory<T>) categories.get(type);
    }

    public <T> Layout layout(RecipeType<T> type, T recipe) {
        Layout layout = new Layout();
        category(type).setRecipe(layout, recipe, () -> true);
        return layout;
    }

    public <T> GuiGraphics draw(RecipeType<T> type, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        category(type).draw(recipe, layout(type, recipe), graphics, 0, 0);
        return graphics;
    }
}
