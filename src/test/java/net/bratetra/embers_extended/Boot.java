package net.bratetra.embers_extended;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.Launcher;

/**
 * Boots the mod once per test run through the launcher, with an empty game folder.
 */
public final class Boot {
    public static final Path GAME_DIR;
    public static final Launcher.Loaded MOD;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("embers_extended");
            MOD = Launcher.load(GAME_DIR, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Boot() {}
}
