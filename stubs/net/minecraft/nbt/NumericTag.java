// Stand-in for the game's numeric tags (byte 1, int 3, long 4, float 5, double 6) in one class.
package net.minecraft.nbt;

import java.io.*;

/**
 * One class covers byte, int, long, float and double by id; short, id 2, has no case, and write
 * stores any id but 1, 3, 4 or 5 as a double.
 */
public final class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public byte getId() { return id; }

    public Number getAsNumber() { return value; }

    public Tag m_6426_() { return this; }

    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    static NumericTag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new NumericTag(id, in.readByte());
            case 3 -> new NumericTag(id, in.readInt());
            case 4 -> new NumericTag(id, in.readLong());
            case 5 -> new NumericTag(id, in.readFloat());
            case 6 -> new NumericTag(id, in.readDouble());
            default -> throw new IOException("Unknown tag type " + id);
        };
    }

    public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }

    public int hashCode() { return value.hashCode() * 31 + id; }

    public String toString() { return value.toString(); }
}
