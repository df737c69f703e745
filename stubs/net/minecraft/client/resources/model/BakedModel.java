// Stand-in for the game's BakedModel: only its display transforms.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.*;

public interface BakedModel {
    ItemTransforms m_7442_();
}
