/*
 * Stores ember in a DefaultEmberCapability, with its capacity taken from
 * EXConfig.emberInfuserEmberCapacity, and holds a two-slot item inventory for the lower block of a
 * fusion altar. Changes to either store go through the overridden m_6596_, which on a ServerLevel
 * also calls m_8450_ with this position. The server tick delegates to tick, and the client tick
 * drives the looping process sound, which plays only while isWorking is true. Items and ember are
 * served as capabilities, while goggles tooltips list item and fluid as outputs and ember as an
 * input.
 */
package net.bratetra.embers_extended.blockentity;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import com.rekindled.embers.api.tile.IExtraCapabilityInformation;
import com.rekindled.embers.datagen.EmbersSounds;
import com.rekindled.embers.power.DefaultEmberCapability;
import com.rekindled.embers.util.sound.ISoundController;

import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;

public class FusionAltarBottomBlockEntity extends BlockEntity implements ISoundController, IExtraCapabilityInformation {
    /**
     * -1 stays in place when loaded data has no progress entry.
     */
    int progress = -1;
    public boolean isWorking = false;

    public static final int SOUND_PROCESS = 1;
    /**
     * The only sound id this block offers through getSoundIDs.
     */
    public static final int[] SOUND_IDS = new int[]{SOUND_PROCESS};
    /**
     * Ids passed to playSound and not yet to stopSound; isSoundPlaying reads this set.
     */
    HashSet<Integer> soundsPlaying = new HashSet<>();
    String cachedRecipeID = null;

    /**
     * Each ember change also runs this class's m_6596_ override, so a ServerLevel gets the extra
     * m_8450_ call.
     */
    public IEmberCapability capability = new DefaultEmberCapability() {
        @Override
        public void onContentsChanged() {
            super.onContentsChanged();
            FusionAltarBottomBlockEntity.this.m_6596_();
        }
    };
    public ItemStackHandler inventory = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            FusionAltarBottomBlockEntity.this.m_6596_();
        }
    };
    public LazyOptional<IItemHandler> holder = LazyOptional.of(() -> this.inventory);

    public FusionAltarBottomBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.FUSION_ALTAR_BOTTOM_ENTITY.get(), pPos, pBlockState);
        // The capacity is set after super, once the capability field exists.
        capability.setEmberCapacity(EXConfig.emberInfuserEmberCapacity);
    }

    public void handleInteraction(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand) {
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, FusionAltarBottomBlockEntity blockEntity) {
        // The client tick only drives sound; server work goes through tick.
        blockEntity.handleSound();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FusionAltarBottomBlockEntity blockEntity) {
        blockEntity.tick(level, pos);
    }

    public void tick(Level level, BlockPos pos) {

    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The ember capability reads from the root tag, matching writeToNBT in m_183515_, while
        // the inventory uses its own sub-tag.
        this.capability.deserializeNBT(nbt);
        if (nbt.m_128441_("progress"))
            progress = nbt.m_128451_("progress");
        isWorking = nbt.m_128471_("working");
        this.inventory.deserializeNBT(nbt.m_128469_("inventory"));
    }

    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        this.capability.writeToNBT(nbt);
        nbt.m_128365_("inventory", this.inventory.serializeNBT());
        nbt.m_128405_("progress", progress);
        nbt.m_128379_("isWorking", isWorking);
    }

    public CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_();
        // The update tag adds only "working" to the superclass tag, which m_142466_ reads into
        // isWorking, the flag shouldPlaySound checks.
        nbt.m_128379_("working", isWorking);
        return nbt;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Item and ember queries are answered only while f_58859_ is false; ember ones come from
        // the capability object itself.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, this.holder);
        } else if (!this.f_58859_ && cap == EmbersCapabilities.EMBER_CAPABILITY) {
            return this.capability.getCapability(cap, side);
        }
        return super.getCapability(cap, side);
    }

    public void m_6596_() {
        super.m_6596_();
        // This runs on every m_6596_ call, including both store callbacks. It calls m_8450_ on
        // m_7726_ only for a ServerLevel; other levels get just the inherited behavior.
        if (this.f_58857_ instanceof ServerLevel)
            ((ServerLevel) this.f_58857_).m_7726_().m_8450_(this.f_58858_);
    }

    @Override
    public void playSound(int id) {
        switch (id) {
            case SOUND_PROCESS:
                // The loop is placed at the block's horizontal center, one block above its base: x
                // + 0.5, y + 1, z + 0.5.
                EmbersSounds.playMachineSound(this, SOUND_PROCESS, EmbersSounds.MELTER_LOOP.get(), SoundSource.BLOCKS, true, 1F, 1F, m_58899_().m_123341_() + 0.5f, m_58899_().m_123342_() + 1f, m_58899_().m_123343_() + 0.5f);
                break;
        }
        // The id is recorded whatever its value, so isSoundPlaying reports it until stopSound
        // removes it.
        soundsPlaying.add(id);
    }

    @Override
    public void stopSound(int id) {
        soundsPlaying.remove(id);
    }

    @Override
    public boolean isSoundPlaying(int id) {
        return soundsPlaying.contains(id);
    }

    @Override
    public int[] getSoundIDs() {
        return SOUND_IDS;
    }

    @Override
    public boolean shouldPlaySound(int id) {
        // The process sound is the only id that can play, and it should play exactly while
        // isWorking is true.
        if (id == SOUND_PROCESS) {
            return isWorking;
        }
        return false;
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.capability.invalidate();
    }

    @Override
    public boolean hasCapabilityDescription(Capability<?> capability) {
        return capability == ForgeCapabilities.FLUID_HANDLER || capability == ForgeCapabilities.ITEM_HANDLER || capability == EmbersCapabilities.EMBER_CAPABILITY;
    }

    @Override
    public void addCapabilityDescription(List<Component> strings, Capability<?> capability, Direction facing) {
        // Items and fluid are listed as OUTPUT, ember as INPUT with the all-ember note.
        if (capability == ForgeCapabilities.ITEM_HANDLER)
            strings.add(IExtraCapabilityInformation.formatCapability(EnumIOType.OUTPUT, "embers.tooltip.goggles.item", null));
        if (capability == ForgeCapabilities.FLUID_HANDLER)
            strings.add(IExtraCapabilityInformation.formatCapability(EnumIOType.OUTPUT, "embers.tooltip.goggles.fluid", Component.m_237115_("embers_extended.tooltip.goggles.fluid.all")));
        if (capability == EmbersCapabilities.EMBER_CAPABILITY)
            strings.add(IExtraCapabilityInformation.formatCapability(EnumIOType.INPUT, "embers.tooltip.goggles.ember", Component.m_237115_("embers_extended.tooltip.goggles.ember.all")));
    }
}
