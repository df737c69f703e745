// Stand-in for the game's Property: a named block state property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = values;
    }

    public Class<T> m_61709_() { return valueClass; }

    public List<T> m_6908_() { return values; }

    public String toString() { return name; }
}
