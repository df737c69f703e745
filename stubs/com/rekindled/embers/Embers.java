// Stand-in for the Embers library mod's entry point: registers the replacement's own items and sounds.
package com.rekindled.embers;

import com.rekindled.embers.datagen.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

@Mod("embers")
public class Embers {
    public Embers(FMLJavaModLoadingContext context) {
        RegistryManager.ITEMS.register(context.getModEventBus());
        EmbersSounds.SOUND_EVENTS.register(context.getModEventBus());
    }
}
