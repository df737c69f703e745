package net.bratetra.embers_extended.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.bratetra.embers_extended.EmbersExtended;
import net.bratetra.embers_extended.utils.EXSounds;

/**
 * Hands the mod's data providers to the data generator of a data run: the sound definitions
 * (sounds.json) and the block states, both for the client side.
 */
@Mod.EventBusSubscriber(modid = EmbersExtended.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeClient(), new EXSounds(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new EXBlockStateProvider(output, existingFileHelper));
    }
}
