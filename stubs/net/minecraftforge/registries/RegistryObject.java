// Stand-in for Forge's RegistryObject: an id whose value is there once its registry event has fired.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void bind(T value) { this.value = value; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }

    public boolean isPresent() { return value != null; }

    public ResourceLocation getId() { return id; }
}
