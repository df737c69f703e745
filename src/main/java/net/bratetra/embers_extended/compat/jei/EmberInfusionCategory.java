/*
 * Shows ember infusion recipes in JEI: one input item, an ember-cost catalyst, one output item,
 * and an input and an output fluid tank drawn over a fixed background image. The constructor
 * builds the background and icon once, and JEI reads them through the getters. setRecipe places
 * all five slots and calls getEmberIconStack, which turns the numeric ember cost into a
 * display-only item stack. EMBER_INFUSION_TYPE is the key JEIPlugin uses to attach infusion
 * recipes and the infuser catalyst to this category.
 */
package net.bratetra.embers_extended.compat.jei;

import com.rekindled.embers.RegistryManager;
import com.rekindled.embers.compat.jei.IngotTooltipCallback;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.bratetra.embers_extended.recipe.EmberInfusionRecipe;

public class EmberInfusionCategory implements IRecipeCategory<EmberInfusionRecipe> {

    private final IDrawable background;
    private final IDrawable icon;

    public static Component title = Component.m_237115_("embers_extended.jei.recipe.infusion");
    public static ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("embers_extended", "textures/gui/jei_ember_infusion.png");
    /**
     * Weight for sizing the fluid gauges: capacity = 1500 * 1/16 + amount * 15/16, so the capacity
     * is always a bit above the amount. For 144 mB this gives 93.75 + 135 = 228.75, truncated to
     * 228, and the tank draws about 63% full.
     */
    double scale = 1.0 / 16.0;
    public static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("embers_extended", "ember_infusion");
    /**
     * Shared with JEIPlugin, which registers infusion recipes and the infuser catalyst under this
     * same type.
     */
    public static final RecipeType<EmberInfusionRecipe> EMBER_INFUSION_TYPE = new RecipeType<>(UID, EmberInfusionRecipe.class);

    public EmberInfusionCategory(IGuiHelper helper) {
        // Takes the 108x83 region at the top-left of the texture; the slot offsets in setRecipe
        // are placed within it.
        background = helper.createDrawable(texture, 0, 0, 108, 83);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(RegistryManager.FOCAL_LENS.get()));
    }

    @Override
    public RecipeType<EmberInfusionRecipe> getRecipeType() {
        return EMBER_INFUSION_TYPE;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Builds a stack that exists only to be shown in the catalyst slot; it is rebuilt on each
     * setRecipe call.
     */
    public ItemStack getEmberIconStack(int ember) {
        ItemStack stack;
        // The thresholds pick the item by cost: 32000 or more gives a cluster, 16000 to 31999 a
        // crystal, and anything lower (zero or negative too) a shard. For example, 20000 shows a
        // crystal.
        if (ember >= 32000)
            stack = new ItemStack(RegistryManager.EMBER_CRYSTAL_CLUSTER.get());
        else if (ember >= 16000)
            stack = new ItemStack(RegistryManager.EMBER_CRYSTAL.get());
        else
            stack = new ItemStack(RegistryManager.EMBER_SHARD.get());
        stack.m_41714_(Component.m_237113_("Ember").m_130940_(ChatFormatting.WHITE));

        ListTag list = new ListTag();
        // Lore entries are stored as strings, so the white "Amount: N" component is serialized
        // before it is wrapped in a string tag.
        list.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Amount: " + ember).m_130940_(ChatFormatting.WHITE))));
        // The amount line goes in the stack's "display" compound under "Lore", where item tooltips
        // read extra lines.
        CompoundTag tag = stack.m_41698_("display");
        tag.m_128365_("Lore", list);

        return stack;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EmberInfusionRecipe recipe, IFocusGroup focuses) {
        // Each slot position is written as 1 plus an offset within the background; a null input
        // item falls back to an empty stack so the slot still exists.
        builder.addSlot(RecipeIngredientRole.INPUT, 1 + 7, 1 + 27)
                .addItemStack(recipe.getInputItem() != null ? recipe.getInputItem() : ItemStack.f_41583_);
        // The cast truncates any fractional ember cost before the icon is chosen and the amount
        // line is printed.
        builder.addSlot(RecipeIngredientRole.CATALYST, 1 + 46, 1 + 6)
                .addItemStack(getEmberIconStack((int) recipe.getEmberCost()));
        // The result is fetched with m_8043_(null), called twice: once for the null check and once
        // for the value.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 1 + 83, 1 + 27)
                .addItemStack(recipe.m_8043_(null) != null ? recipe.m_8043_(null) : ItemStack.f_41583_);
        // Tank capacity blends a fixed base with the recipe amount so small amounts stay visible
        builder.addSlot(RecipeIngredientRole.INPUT, 1 + 7, 1 + 47)
                .addTooltipCallback(IngotTooltipCallback.INSTANCE)
                .setFluidRenderer((int) (1500.0 * scale + recipe.getInputFluid().getAmount() * (1 - scale)), false, 16, 32)
                .addIngredient(ForgeTypes.FLUID_STACK, recipe.getInputFluid() != null ? recipe.getInputFluid() : FluidStack.EMPTY);
        // The output tank uses the same blended capacity as the input tank but with the output
        // fluid's amount.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 1 + 83, 1 + 47)
                .addTooltipCallback(IngotTooltipCallback.INSTANCE)
                .setFluidRenderer((int) (1500.0 * scale + recipe.getOutputFluid().getAmount() * (1 - scale)), false, 16, 32)
                .addIngredient(ForgeTypes.FLUID_STACK, recipe.getOutputFluid() != null ? recipe.getOutputFluid() : FluidStack.EMPTY);
    }
}
