// Stand-in for the game's RecipeManager: recipes read from JSON through their serializers, looked up by type.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
import org.slf4j.*;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();

    /**
     * Unlike Forge's recipe loading, this stub does not check a recipe's "conditions" entry, so a
     * recipe Forge would skip is loaded here.
     */
    public void loadRecipes(Map<ResourceLocation, JsonObject> jsons) {
        recipes.clear();
        jsons.forEach((id, json) -> {
            try {
                String type = GsonHelper.m_13906_(json, "type");
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                Recipe<?> recipe = serializer.m_6729_(id, json);
                recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(id, recipe);
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> List<T> byType(RecipeType<T> type) {
        return new ArrayList<>((java.util.Collection<T>) (java.util.Collection<?>) recipes.getOrDefault(type, Map.of()).values());
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>byType(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return byType(type);
    }

    public List<Recipe<?>> m_44051_() {
        List<Recipe<?>> all = new ArrayList<>();
        recipes.values().forEach(m -> all.addAll(m.values()));
        return all;
    }
}
