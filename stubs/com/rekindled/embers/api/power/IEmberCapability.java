// Stand-in for the Embers library's ember capability: stored ember against a capacity.
package com.rekindled.embers.api.power;

import net.minecraft.nbt.*;
import net.minecraftforge.common.capabilities.*;

public interface IEmberCapability extends ICapabilityProvider {
    double getEmber();

    double getEmberCapacity();

    void setEmber(double value);

    void setEmberCapacity(double value);

    double addAmount(double value, boolean doAdd);

    double removeAmount(double value, boolean doRemove);

    void writeToNBT(CompoundTag tag);

    void deserializeNBT(CompoundTag tag);

    void onContentsChanged();

    void invalidate();
}
