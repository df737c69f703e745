/*
 * Client-side listeners on the mod event bus. registerRenderers ties the filtered extractor block
 * entity type to FilteredExtractorBlockEntityRenderer and the ember infuser top type to
 * EmberInfuserEntityRenderer, each built through a constructor reference. clientSetup has an empty
 * body.
 */
package net.bratetra.embers_extended;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.bratetra.embers_extended.render.EmberInfuserEntityRenderer;
import net.bratetra.embers_extended.render.FilteredExtractorBlockEntityRenderer;

@Mod.EventBusSubscriber(modid = EmbersExtended.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EXClientEvents {



    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {

    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        // Each registry entry is read with get() inside the event, after registration has filled
        // it in.
        event.registerBlockEntityRenderer(EXRegistry.FILTERED_EXTRACTOR_ENTITY.get(), FilteredExtractorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(EXRegistry.EMBER_INFUSER_TOP_ENTITY.get(), EmberInfuserEntityRenderer::new);
    }
}
