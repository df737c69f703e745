// Stand-in for the game's StringTag: only what the mod calls.
package net.minecraft.nbt;

import java.io.*;

/**
 * Quotes without escaping, unlike the game, which escapes inner quotes and backslashes.
 */
public final class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public String getAsString() { return value; }

    public byte getId() { return 8; }

    public Tag m_6426_() { return this; }

    public void write(DataOutput out) throws IOException { out.writeUTF(value); }

    public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }

    public int hashCode() { return value.hashCode(); }

    public String toString() { return '"' + value + '"'; }
}
