// Stand-in for the game's ItemStack (with Forge's capabilities): only what the mod, the launcher and the tests call.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.registries.*;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item, count, null); }

    public ItemStack(ItemLike item, int count, CompoundTag capNBT) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        this.capabilities = this.item == null ? null : this.item.initCapabilities(this, capNBT);
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public int m_41741_() { return m_41720_().getMaxStackSize(this); }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public CompoundTag m_41783_() { return tag; }

    public boolean m_41782_() { return tag != null && !tag.m_128456_(); }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41698_(String key) {
        if (m_41784_().m_128425_(key, 10)) return tag.m_128469_(key);
        CompoundTag child = new CompoundTag();
        tag.m_128365_(key, child);
        return child;
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        // Builds fresh capabilities, where Forge's copy passes along the saved capability data.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack m_255036_(int count) {
        ItemStack copy = m_41777_();
        if (!copy.m_41619_()) copy.m_41764_(count);
        return copy;
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a == b || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        // Compares no capability data, which Forge also requires to match.
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }

    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // Writes no ForgeCaps entry, which Forge adds for stacks with capability data.
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        try {
            ResourceLocation id = new ResourceLocation(in.m_128461_("id"));
            if (!ForgeRegistries.ITEMS.containsKey(id)) return f_41583_;
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id), in.m_128445_("Count"));
            if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
            return stack;
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    public ItemStack m_41714_(Component name) {
        m_41698_("display").m_128359_("Name", Component.Serializer.m_130703_(name));
        return this;
    }

    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        if (display != null && display.m_128425_("Name", 8))
            return Component.Serializer.fromJson(display.m_128461_("Name"));
        return Component.m_237115_(m_41720_().m_5524_());
    }

    public MutableComponent m_41611_() {
        // Adds no rarity colour or hover tooltip, both of which the game applies.
        return Component.m_237110_("chat.square_brackets", m_41786_());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return m_41619_() || capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    public String toString() { return m_41613_() + " " + m_41720_(); }
}
