// Stand-in for the game's CompoundTag: a map of named tags with the typed getters and putters used.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    /**
     * Insertion-ordered, so write and toString list keys in the order they were put, where the
     * game's CompoundTag keeps a HashMap with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, Objects.requireNonNull(value, "Null value"));
    }

    public void m_128405_(String key, int value) { tags.put(key, new NumericTag((byte) 3, value)); }

    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag((byte) 1, (byte) (value ? 1 : 0))); }

    public void m_128344_(String key, byte value) { tags.put(key, new NumericTag((byte) 1, value)); }

    public void m_128347_(String key, double value) { tags.put(key, new NumericTag((byte) 6, value)); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumericTag);
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0;
    }

    public int m_128451_(String key) { return number(key).intValue(); }

    public byte m_128445_(String key) { return number(key).byteValue(); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag();
    }

    public boolean m_128456_() { return tags.isEmpty(); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    /**
     * Prints key=value pairs as a Java map does, not the game's SNBT form with key:value and type
     * suffixes such as 1.5d.
     */
    public String toString() { return tags.toString(); }
}
