// Stand-in for the game's NBT Tag: a value with a type id, a deep copy and a binary form.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte getId();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 8: return StringTag.m_129297_(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                byte type = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(read(type, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    tag.m_128365_(key, read(t, in));
                }
                return tag;
            }
            default: return NumericTag.read(id, in);
        }
    }
}
