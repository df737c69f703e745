// Replacement for the Embers library's default ember store: ember and capacity, written to and read from a tag.
package com.rekindled.embers.power;

import com.rekindled.embers.api.capabilities.*;
import com.rekindled.embers.api.power.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class DefaultEmberCapability implements IEmberCapability {
    private double ember;
    private double capacity;
    private final LazyOptional<IEmberCapability> holder = LazyOptional.of(() -> this);

    public double getEmber() { return ember; }

    public double getEmberCapacity() { return capacity; }

    public void setEmber(double value) { this.ember = value; }

    public void setEmberCapacity(double value) { this.capacity = value; }

    public double addAmount(double value, boolean doAdd) {
        double added = Math.min(getEmberCapacity() - getEmber(), value);
        if (doAdd && added > 0) {
            setEmber(getEmber() + added);
            onContentsChanged();
        }
        return added;
    }

    public double removeAmount(double value, boolean doRemove) {
        double removed = Math.min(getEmber(), value);
        if (doRemove && removed > 0) {
            setEmber(getEmber() - removed);
            onContentsChanged();
        }
        return removed;
    }

    public void writeToNBT(CompoundTag tag) {
        tag.m_128347_("ember", getEmber());
        tag.m_128347_("emberCapacity", getEmberCapacity());
    }

    public void deserializeNBT(CompoundTag tag) {
        setEmber(tag.m_128459_("ember"));
        setEmberCapacity(tag.m_128459_("emberCapacity"));
    }

    public void onContentsChanged() {
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return EmbersCapabilities.EMBER_CAPABILITY.orEmpty(cap, holder);
    }

    public void invalidate() { holder.invalidate(); }
}
