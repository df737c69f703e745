// Stand-in for Forge's Capability: a named capability key.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.*;

public class Capability<T> {
    private final String name;

    public Capability(String name) { this.name = name; }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return this == toCheck ? instance.cast() : LazyOptional.empty();
    }

    public String toString() { return name; }
}
