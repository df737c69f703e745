// Stand-in for Forge's ForgeRegistry: ids to values in registration order, with an optional default value.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Forge's ForgeRegistry does not implement the vanilla Registry, while here one object is both.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceLocation name;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        values.put(key, value);
        ids.put(value, ids.size());
        keys.put(value, key);
    }

    public ResourceLocation getRegistryName() { return name; }

    public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }

    public V getValue(ResourceLocation key) {
        V value = values.get(key);
        return value != null || defaultKey == null ? value : values.get(defaultKey);
    }

    public ResourceLocation getKey(V value) { return keys.get(value); }

    public int getIndex(V value) { return ids.getOrDefault(value, -1); }

    public Set<ResourceLocation> getKeys() { return values.keySet(); }

    public Collection<V> getValues() { return values.values(); }
}
