// Stand-in for the game's ItemTransforms: one transform per display context.
package net.minecraft.client.renderer.block.model;

import java.util.*;

import net.minecraft.world.item.*;

public class ItemTransforms {
    private final Map<ItemDisplayContext, ItemTransform> transforms;

    public ItemTransforms(Map<ItemDisplayContext, ItemTransform> transforms) { this.transforms = transforms; }

    public ItemTransform m_269404_(ItemDisplayContext context) {
        // Absent contexts get a new unit-scale transform each call.
        return transforms.getOrDefault(context, new ItemTransform(new org.joml.Vector3f(1, 1, 1)));
    }
}
