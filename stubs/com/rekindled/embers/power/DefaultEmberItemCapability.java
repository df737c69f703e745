// Replacement for the Embers library's item ember store: the charge lives in the stack's tag, so copies keep it.
package com.rekindled.embers.power;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class DefaultEmberItemCapability extends DefaultEmberCapability {
    private final ItemStack stack;
    private final double defaultCapacity;

    public DefaultEmberItemCapability(ItemStack stack, double capacity) {
        this.stack = stack;
        this.defaultCapacity = capacity;
    }

    public double getEmber() {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128459_("ember");
    }

    public double getEmberCapacity() {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_("emberCapacity", 99) ? tag.m_128459_("emberCapacity") : defaultCapacity;
    }

    public void setEmber(double value) { stack.m_41784_().m_128347_("ember", value); }

    public void setEmberCapacity(double value) { stack.m_41784_().m_128347_("emberCapacity", value); }
}
