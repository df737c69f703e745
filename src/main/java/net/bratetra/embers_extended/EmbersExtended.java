/*
 * Mod entry point: the constructor wires listeners, registries, the creative tab and the COMMON
 * config onto the mod event bus, and commonSetup later logs values read from EXConfig.
 */
package net.bratetra.embers_extended;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratetra.embers_extended.utils.EXCreativeModTab;

import org.slf4j.Logger;

@Mod(EmbersExtended.MOD_ID)
public class EmbersExtended {

    public static final String MOD_ID = "embers_extended";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EmbersExtended(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        
        // The nested lambda means the inner runnable, which names the client-only EXClientEvents
        // class, is only built and run on the client distribution.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            modEventBus.addListener(EXClientEvents::registerRenderers);
            modEventBus.addListener(EXClientEvents::clientSetup);
        });

        // Each EXRegistry call receives the same mod bus, so its deferred entries are filled
        // during that bus's registry phase.
        EXRegistry.registerBlockEntityTypes(modEventBus);
        EXRegistry.registerFluidTypes(modEventBus);
        EXRegistry.registerFluids(modEventBus);
        EXRegistry.registerSerializers(modEventBus);
        EXRegistry.registerBlocks(modEventBus);
        EXRegistry.registerItems(modEventBus);
        EXRegistry.registerSoundEvents(modEventBus);
        
        EXCreativeModTab.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        // The COMMON spec is registered here, and commonSetup reads EXConfig values when its event
        // fires.
        context.registerConfig(ModConfig.Type.COMMON, EXConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        if (EXConfig.logDirtBlock) { // Uses the configuration
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
        }

        // The message is built by plain string concatenation rather than a placeholder.
        LOGGER.info(EXConfig.magicNumberIntroduction + EXConfig.magicNumber);

        // Logs one line for each entry in the configured item list; an empty list logs nothing.
        EXConfig.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

}
