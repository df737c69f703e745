// Stand-in for the game's CachedOutput: where a data provider writes its files.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;

public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
