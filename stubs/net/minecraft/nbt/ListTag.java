// Stand-in for the game's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Takes tags of mixed types, where the game's ListTag refuses one of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    public CompoundTag m_128728_(int index) {
        return index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public Tag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).getId());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }
}
