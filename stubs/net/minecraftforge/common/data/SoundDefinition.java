// Stand-in for Forge's SoundDefinition: the sounds of one event and its subtitle, as sounds.json holds them.
package net.minecraftforge.common.data;

import java.util.*;

import com.google.gson.*;
import net.minecraft.resources.*;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();
    private String subtitle;

    public static SoundDefinition definition() { return new SoundDefinition(); }

    public SoundDefinition with(Sound... added) {
        sounds.addAll(List.of(added));
        return this;
    }

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    JsonObject serialize() {
        JsonObject json = new JsonObject();
        JsonArray list = new JsonArray();
        // Sounds are written as bare names only; Forge's sounds may also carry volume, pitch,
        // weight and other options.
        sounds.forEach(s -> list.add(s.name.toString()));
        json.add("sounds", list);
        if (subtitle != null) json.addProperty("subtitle", subtitle);
        return json;
    }

    public static final class Sound {
        private final ResourceLocation name;

        private Sound(ResourceLocation name) { this.name = name; }

        public static Sound sound(ResourceLocation name) { return new Sound(name); }
    }
}
