// Stand-in for the game's FriendlyByteBuf: a byte buffer with the item, fluid and number codecs the mod calls.
package net.minecraft.network;

import java.io.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.registries.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> { T run() throws IOException; }

    private static <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads come from a copy of the bytes taken at the first read, so later writes are not seen;
     * the game's buffer reads and writes one shared byte store.
     */
    private DataInputStream in() {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public FriendlyByteBuf writeInt(int value) { io(() -> { out.writeInt(value); return null; }); return this; }

    public int readInt() { return io(() -> in().readInt()); }

    public FriendlyByteBuf writeDouble(double value) { io(() -> { out.writeDouble(value); return null; }); return this; }

    public double readDouble() { return io(() -> in().readDouble()); }

    public FriendlyByteBuf writeBoolean(boolean value) { io(() -> { out.writeBoolean(value); return null; }); return this; }

    public boolean readBoolean() { return io(() -> in().readBoolean()); }

    public FriendlyByteBuf m_130070_(String value) { io(() -> { out.writeUTF(value); return null; }); return this; }

    public String m_130277_() { return io(() -> in().readUTF()); }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) io(() -> { tag.write(out); return null; });
        return this;
    }

    public CompoundTag m_130260_() {
        return readBoolean() ? io(() -> (CompoundTag) Tag.read((byte) 10, in())) : null;
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            // Writes the item's registry name and a four-byte count, where the game writes a
            // numeric item id and a one-byte count.
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            writeInt(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), readInt());
        stack.m_41751_(m_130260_());
        return stack;
    }

    public void writeFluidStack(FluidStack stack) {
        writeBoolean(!stack.isEmpty());
        if (!stack.isEmpty()) {
            m_130070_(ForgeRegistries.FLUIDS.getKey(stack.getFluid()).toString());
            writeInt(stack.getAmount());
            m_130079_(stack.getTag());
        }
    }

    public FluidStack readFluidStack() {
        if (!readBoolean()) return FluidStack.EMPTY;
        FluidStack stack = new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(m_130277_())), readInt());
        stack.setTag(m_130260_());
        return stack;
    }
}
