// Stand-in for the game's Component: literal and translatable text, resolved through Language.
package net.minecraft.network.chat;

import com.google.gson.*;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    class Serializer {
        /**
         * Writes only the colour and the key or text, and fromJson restores just the key or text;
         * the game's serializer keeps arguments, siblings and full style.
         */
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            if (component instanceof MutableComponent m && m.getStyle() != null)
                json.addProperty("color", m.getStyle().name().toLowerCase());
            if (component instanceof MutableComponent m && m.getKey() != null)
                json.addProperty("translate", m.getKey());
            else
                json.addProperty("text", component.getString());
            return json.toString();
        }

        public static MutableComponent fromJson(String json) {
            JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            return object.has("translate") ? m_237115_(object.get("translate").getAsString()) : m_237113_(object.get("text").getAsString());
        }
    }
}
