/*
 * Registers the mod's infuser sound events and, as a data provider, writes their sound definitions
 * with subtitles. Registration happens in the static initializers, which a call to init triggers
 * by loading the class; registerSounds then maps each event to one sound file.
 */
package net.bratetra.embers_extended.utils;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.embers_extended.EXRegistry;

public class EXSounds extends SoundDefinitionsProvider {

    public EXSounds(PackOutput output, ExistingFileHelper helper) {
        super(output, "embers_extended", helper);
    }

    public static void init() {}

    public static final RegistryObject<SoundEvent> INFUSER_STOP = registerSoundEvent("block.infuser.stop");
    public static final RegistryObject<SoundEvent> INFUSER_LOOP = registerSoundEvent("block.infuser.loop");

    public static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The event id uses the dotted name, such as block.infuser.stop, while registerSounds
        // points that event at the file path infuser_stop.
        return EXRegistry.SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(resource(name)));
    }

    public void registerSounds() {
        withSubtitle(INFUSER_STOP, definition().with(
                sound(resource("infuser_stop"))));
        withSubtitle(INFUSER_LOOP, definition().with(
                sound(resource("infuser_loop"))));
    }

    public void withSubtitle(RegistryObject<SoundEvent> soundEvent, SoundDefinition definition) {
        // Each subtitle key is subtitles.embers_extended. followed by the event id's path, which
        // keeps the keys in step with the registered names.
        add(soundEvent, definition.subtitle("subtitles.embers_extended." + soundEvent.getId().m_135815_()));
    }

    public static ResourceLocation resource(String path) {
        return ResourceLocation.m_214293_("embers_extended", path);
    }
}
