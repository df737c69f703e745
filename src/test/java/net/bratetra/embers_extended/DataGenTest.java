/*
 * Runs data generation for the booted mod into a temporary folder, then checks that the stop and
 * loop infuser events in sounds.json each list embers_extended:infuser_<name> first and carry a
 * subtitle key built from the event name.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class DataGenTest {
    @Test
    void dataRunWritesSoundDefinitions() throws Exception {
        Path out = Files.createTempDirectory("generated");
        Launcher.runData(Boot.MOD, out);
        JsonObject sounds = JsonParser.parseString(Files.readString(out.resolve("assets/embers_extended/sounds.json"))).getAsJsonObject();
        for (String name : new String[]{"stop", "loop"}) {
            JsonObject event = sounds.getAsJsonObject("block.infuser." + name);
            assertEquals("embers_extended:infuser_" + name, event.getAsJsonArray("sounds").get(0).getAsString());
            assertEquals("subtitles.embers_extended.block.infuser." + name, event.get("subtitle").getAsString());
        }
    }
}
