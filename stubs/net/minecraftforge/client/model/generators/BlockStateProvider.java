// Stand-in for Forge's BlockStateProvider: runs registerStatesAndModels; the stand-in offers no state or model builders, so nothing is written.
package net.minecraftforge.client.model.generators;

import java.util.concurrent.*;

import net.minecraft.data.*;
import net.minecraftforge.common.data.*;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        registerStatesAndModels();
        return CompletableFuture.completedFuture(null);
    }

    public String m_6055_() { return "Block States: " + modid; }
}
