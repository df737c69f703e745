// Stand-in for the game's ItemTransform: only its scale.
package net.minecraft.client.renderer.block.model;

import org.joml.*;

public class ItemTransform {
    public final Vector3f f_111757_;

    public ItemTransform(Vector3f scale) { this.f_111757_ = scale; }
}
