// Stand-in for the game's ShapedRecipe: only its item stack reader.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        String id = GsonHelper.m_13906_(json, "item");
        ResourceLocation location = new ResourceLocation(id);
        // Any namespace whose path is air is rejected here, while the game rejects only the air
        // item itself.
        if (!ForgeRegistries.ITEMS.containsKey(location) || location.m_135815_().equals("air"))
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        int count = GsonHelper.m_13824_(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(ForgeRegistries.ITEMS.getValue(location), count);
    }
}
