// Stand-in for Forge's SoundDefinitionsProvider: writes assets/<modid>/sounds.json from the definitions registerSounds adds.
package net.minecraftforge.common.data;

import java.io.*;
import java.nio.charset.*;
import java.util.concurrent.*;
import java.util.function.*;

import com.google.gson.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final JsonObject sounds = new JsonObject();

    /**
     * The file helper is ignored, so nothing checks that the sound files exist; Forge's provider
     * validates them before writing and fails on missing ones.
     */
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    protected static SoundDefinition definition() { return SoundDefinition.definition(); }

    protected static SoundDefinition.Sound sound(ResourceLocation name) { return SoundDefinition.Sound.sound(name); }

    protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
        ResourceLocation id = soundEvent.get().m_11660_();
        if (!id.m_135827_().equals(modId)) throw new IllegalArgumentException("Sound event " + id + " is not of " + modId);
        sounds.add(id.m_135815_(), definition.serialize());
    }

    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        registerSounds();
        try {
            byte[] json = new GsonBuilder().setPrettyPrinting().create().toJson(sounds).getBytes(StandardCharsets.UTF_8);
            cache.writeIfNeeded(output.getOutputFolder().resolve("assets").resolve(modId).resolve("sounds.json"), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    public String m_6055_() { return "Sound Definitions"; }
}
