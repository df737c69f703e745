// Stand-in for the Embers library's glow particle: a colour and a size.
package com.rekindled.embers.particle;

import net.minecraft.core.particles.*;
import org.joml.*;

public record GlowParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    public static final Vector3f EMBER_COLOR = new Vector3f(255.0f / 255.0f, 64.0f / 255.0f, 16.0f / 255.0f);
}
