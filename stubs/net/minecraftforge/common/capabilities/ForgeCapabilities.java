// Stand-in for Forge's ForgeCapabilities: the item and fluid handler capabilities.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.items.*;

public class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("item_handler");
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>("fluid_handler");
}
