/*
 * Recipe that turns an optional input item and input fluid into an optional output item and output
 * fluid, at an ember cost over a set recipe time. m_5818_ checks an EmberInfusionContext snapshot.
 * Any of the four stacks may be empty, and an empty stack skips its check. The nested Serializer
 * builds recipes from JSON, with defaults for missing fields, and from a network buffer. The
 * buffer reader must read fields in the same order m_6178_ writes them: item input, fluid input,
 * item output, fluid output, ember cost, recipe time.
 */
package net.bratetra.embers_extended.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmberInfusionRecipe implements Recipe<EmberInfusionContext> {

    private final ItemStack inputItem;
    private final ItemStack outputItem;
    private final FluidStack inputFluid;
    private final FluidStack outputFluid;
    private final double emberCost;
    private final ResourceLocation id;
    private final int recipeTime;

    public EmberInfusionRecipe(ItemStack inputItem, ItemStack outputItem, FluidStack inputFluid, FluidStack outputFluid, double emberCost, ResourceLocation id, int recipeTime) {
        // Null is replaced with the empty stack, so later code can call methods on all four fields
        // without null checks.
        this.inputItem = inputItem == null ? ItemStack.f_41583_ : inputItem;
        this.outputItem = outputItem == null ? ItemStack.f_41583_ : outputItem;
        this.inputFluid = inputFluid == null ? FluidStack.EMPTY : inputFluid;
        this.outputFluid = outputFluid == null ? FluidStack.EMPTY : outputFluid;
        this.emberCost = emberCost;
        this.id = id;
        this.recipeTime = recipeTime;
    }

    public int getRecipeTime() {
        return recipeTime;
    }

    public double getEmberCost() {
        return emberCost;
    }

    public FluidStack getOutputFluid() {
        return outputFluid;
    }

    public FluidStack getInputFluid() {
        return inputFluid;
    }

    public ItemStack getInputItem() {
        return inputItem;
    }

    public ItemStack getOutputItem() { return outputItem; }

    // Server side only. Checks that enough ember is available, the input item and fluid
    // are present, and the output slot and output tank have room for the results.
    @Override
    public boolean m_5818_(@NotNull EmberInfusionContext context, Level level) {
        // This runs before any other check, so on the client side the recipe never matches,
        // whatever the context holds.
        if (level.m_5776_()) {
            return false;
        }

        // Example: a cost of 1000 with 999.5 available fails. With exactly 1000 available it
        // passes.
        if(context.availableEmber < emberCost) {
            return false;
        }

        // Input Item Check: the same item and tag, at least the recipe count
        if(!inputItem.m_41619_()) {
            // Example: if the recipe needs 4 and the slot holds 3 of the same item, this fails. A
            // slot holding 5 passes.
            if(context.inputItem.m_41619_() || !ItemStack.m_150942_(inputItem, context.inputItem) || context.inputItem.m_41613_() < inputItem.m_41613_()) {
                return false;
            }
        }

        // Input Fluid Check
        if(!inputFluid.isEmpty()) {
            // The fluid must be the same and present in at least the recipe amount. With a 250
            // requirement, 200 fails and 250 passes.
            if(context.inputFluid.isEmpty() || !context.inputFluid.isFluidEqual(inputFluid) || context.inputFluid.getAmount() < inputFluid.getAmount()) {
                return false;
            }
        }

        // Output Item Check
        if(!outputItem.m_41619_()) {
            // An empty output slot always accepts the result. An occupied one must hold the same
            // item, as judged by m_150942_.
            if (!context.outputItem.m_41619_() && !ItemStack.m_150942_(context.outputItem, outputItem)) {
                return false;
            }
            // The stack limit comes from the recipe's output stack. Example: 60 already in the
            // slot plus 8 produced is 68, which is over a limit of 64, so this fails.
            if (!context.outputItem.m_41619_() && context.outputItem.m_41613_() + outputItem.m_41613_() > outputItem.m_41741_()) {
                return false;
            }
        }

        // Output Fluid Check
        if (!outputFluid.isEmpty()) {
            // An empty tank accepts any output fluid. A non-empty one must already hold the same
            // fluid.
            if (!context.outputFluid.isEmpty() && !context.outputFluid.isFluidEqual(outputFluid)) {
                return false;
            }
            // Example: a 4000 tank holding 3500, with a 1000 output, reaches 4500, which is over
            // the limit, so this fails. An empty tank counts as 0.
            if (context.outputFluid.getAmount() + outputFluid.getAmount() > context.tankCapacity) {
                return false;
            }
        }

        // Only the item and fluid inputs are checked here. recipeTime is never consulted.
        return true;
    }

    @Override
    public ItemStack m_5874_(EmberInfusionContext context, RegistryAccess registryAccess) {
        // Returns a fresh copy, so the caller can change or insert the result without changing the
        // recipe's own stack. An empty output returns the shared empty stack.
        return outputItem.m_41619_() ? ItemStack.f_41583_ : outputItem.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Reports true for every width and height, so no grid size rules this recipe out.
        return true;
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull final RegistryAccess registryAccess) {
        // Also a copy of the output item. For a fluid-only recipe, this is the empty stack.
        return outputItem.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    /**
     * Single shared type instance. Its ID "ember_infusing" is also used to build the serializer's
     * ResourceLocation.
     */
    public static class Type implements RecipeType<EmberInfusionRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "ember_infusing";
    }

    public static class Serializer implements RecipeSerializer<EmberInfusionRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        public static final ResourceLocation ID = new ResourceLocation("embers_extended", Type.ID);

        @Override
        public @NotNull EmberInfusionRecipe m_6729_(@NotNull ResourceLocation recipeId, @NotNull JsonObject json) {
            ItemStack itemInput = ItemStack.f_41583_;
            ItemStack itemOutput = ItemStack.f_41583_;
            FluidStack inputFluidStack = FluidStack.EMPTY;
            FluidStack outputFluidStack = FluidStack.EMPTY;

            if(json.has("itemInput")) {
                // Each item key is optional. When present, its object is parsed by
                // ShapedRecipe.m_151274_. When absent, that side stays the empty stack.
                itemInput = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "itemInput"));
            }

            if(json.has("itemOutput")) {
                itemOutput = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "itemOutput"));
            }

            if(json.has("fluidInput")) {
                JsonObject fluidInputJson = GsonHelper.m_13930_(json, "fluidInput");
                // A fluid object needs a "fluid" id string. The amount defaults to 1000 when
                // omitted, and the id is looked up in the Forge fluid registry.
                ResourceLocation fluidInputId = new ResourceLocation(GsonHelper.m_13906_(fluidInputJson, "fluid"));
                int fluidInputAmount = GsonHelper.m_13824_(fluidInputJson, "amount", 1000);
                inputFluidStack = new FluidStack(ForgeRegistries.FLUIDS.getValue(fluidInputId), fluidInputAmount);
            }

            if(json.has("fluidOutput")) {
                JsonObject fluidOutputJson = GsonHelper.m_13930_(json, "fluidOutput");
                ResourceLocation fluidOutputId = new ResourceLocation(GsonHelper.m_13906_(fluidOutputJson, "fluid"));
                int fluidOutputAmount = GsonHelper.m_13824_(fluidOutputJson, "amount", 1000);
                outputFluidStack = new FluidStack(ForgeRegistries.FLUIDS.getValue(fluidOutputId), fluidOutputAmount);
            }

            // emberCost is read as an int and widened to double by the constructor, so JSON cannot
            // express a fractional cost. Missing values default to a cost of 1000 and a time of
            // 60.
            int emberAmount = GsonHelper.m_13824_(json, "emberCost", 1000);
            int recipeTime = GsonHelper.m_13824_(json, "recipeTime", 60);

            return new EmberInfusionRecipe(itemInput, itemOutput, inputFluidStack, outputFluidStack, emberAmount, recipeId, recipeTime);
        }

        @Override
        public @Nullable EmberInfusionRecipe m_8005_(@NotNull ResourceLocation recipeId, @NotNull FriendlyByteBuf buf) {
            // The read order must match m_6178_ exactly: item, fluid, item, fluid, double, int.
            // Reordering either side shifts every later field.
            ItemStack itemInput = buf.m_130267_();
            FluidStack fluidInput = buf.readFluidStack();
            ItemStack itemOutput = buf.m_130267_();
            FluidStack fluidOutput = buf.readFluidStack();
            double emberAmount = buf.readDouble();
            int recipeTime = buf.readInt();
            return new EmberInfusionRecipe(itemInput, itemOutput, fluidInput, fluidOutput, emberAmount, recipeId, recipeTime);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull EmberInfusionRecipe recipe) {
            // The ember cost goes over the wire as a double, so the receiving side gets the same
            // value that the JSON int was widened to.
            buf.m_130055_(recipe.inputItem);
            buf.writeFluidStack(recipe.inputFluid);
            buf.m_130055_(recipe.outputItem);
            buf.writeFluidStack(recipe.outputFluid);
            buf.writeDouble(recipe.emberCost);
            buf.writeInt(recipe.recipeTime);
        }
    }
}
