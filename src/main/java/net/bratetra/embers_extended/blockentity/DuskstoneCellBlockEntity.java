/*
 * Block entity that stores ember in a capacity-48,000 DefaultEmberCapability. It saves and loads
 * that ember through NBT and offers it to other blocks through the Embers ember capability.
 */
package net.bratetra.embers_extended.blockentity;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import com.rekindled.embers.power.DefaultEmberCapability;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.bratetra.embers_extended.EXRegistry;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DuskstoneCellBlockEntity extends BlockEntity {

    /**
     * Any change to the stored ember calls m_6596_ on this block entity, so ember changes go
     * through the block entity's own change hook.
     */
    public IEmberCapability capability = new DefaultEmberCapability(){
        @Override
        public void onContentsChanged() {
            super.onContentsChanged();
            m_6596_();
        }
    };

    public DuskstoneCellBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.DUSKSTONE_CELL_ENTITY.get(), pPos, pBlockState);
        capability.setEmberCapacity(48000);
        // A newly placed cell starts empty at the full 48,000 capacity.
        capability.setEmber(0);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        capability.deserializeNBT(nbt);
        // After loading, a capacity of 0 is put back to 48,000 so the cell is not left with no
        // room for ember.
        if(capability.getEmberCapacity() == 0){
            capability.setEmberCapacity(48_000);
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        capability.writeToNBT(nbt);
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The internal capability's handle is returned only while f_58859_ is false and the
        // request is for the ember capability; every other request goes to super.
        if (!this.f_58859_ && cap == EmbersCapabilities.EMBER_CAPABILITY)
            return capability.getCapability(cap, side);
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Also invalidates the ember capability, pairing with the handle that getCapability hands
        // out.
        capability.invalidate();
    }
}
