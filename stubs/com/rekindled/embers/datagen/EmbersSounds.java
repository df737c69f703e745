// Stand-in for the Embers library's sounds: the machine loop the infuser plays; played sounds are recorded, not heard.
package com.rekindled.embers.datagen;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;

public class EmbersSounds {
    public record MachineSound(BlockEntity blockEntity, int id, SoundEvent sound, boolean loop, float x, float y, float z) {}

    public static final List<MachineSound> PLAYED = new ArrayList<>();

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "embers");
    public static final RegistryObject<SoundEvent> MELTER_LOOP = SOUND_EVENTS.register("block.melter.loop", () -> SoundEvent.m_262824_(new ResourceLocation("embers", "block.melter.loop")));

    /**
     * Records the call instead of playing it; source, volume and pitch are ignored.
     */
    public static void playMachineSound(BlockEntity blockEntity, int id, SoundEvent sound, SoundSource source, boolean loop, float volume, float pitch, float x, float y, float z) {
        PLAYED.add(new MachineSound(blockEntity, id, sound, loop, x, y, z));
    }
}
