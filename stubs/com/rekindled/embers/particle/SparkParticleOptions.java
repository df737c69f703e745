// Stand-in for the Embers library's spark particle: a colour and a size.
package com.rekindled.embers.particle;

import net.minecraft.core.particles.*;
import org.joml.*;

public record SparkParticleOptions(Vector3f color, float scale) implements ParticleOptions {
}
