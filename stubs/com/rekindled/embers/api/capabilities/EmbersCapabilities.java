// Stand-in for the Embers library's capabilities: the ember capability key.
package com.rekindled.embers.api.capabilities;

import com.rekindled.embers.api.power.*;
import net.minecraftforge.common.capabilities.*;

public class EmbersCapabilities {
    public static final Capability<IEmberCapability> EMBER_CAPABILITY = new Capability<>("ember");
}
