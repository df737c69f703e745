// Stand-in for the game's Language: en_us.json of each loaded namespace, read from the class path.
package net.minecraft.locale;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;

public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    private Language() {}

    public static void loadNamespace(String namespace) {
        try {
            Enumeration<URL> files = Thread.currentThread().getContextClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    json.entrySet().forEach(e -> STRINGS.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language file of " + namespace, e);
        }
    }

    /**
     * Static here, where the game calls getOrDefault on Language.getInstance(); a missing key
     * still gives the key itself.
     */
    public static String getOrDefault(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
