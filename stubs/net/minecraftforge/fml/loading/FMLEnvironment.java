// Stand-in for Forge's FMLEnvironment: the side the launcher runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
