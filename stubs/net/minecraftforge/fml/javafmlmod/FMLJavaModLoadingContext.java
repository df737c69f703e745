// Stand-in for Forge's FMLJavaModLoadingContext: a mod's own event bus and the configs it registers.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;

import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final IEventBus modEventBus = new EventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }

    public String getModId() { return modId; }

    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Only stores the config, whereas Forge tracks it and later loads its file.
        configs.add(new ModConfig(type, spec, modId));
    }
}
