// Stand-in for the game's ItemRenderer: models with the vanilla ground scales (block items 0.25, others 0.5); render calls are recorded.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.*;

public class ItemRenderer {
    public record Rendered(ItemStack stack, ItemDisplayContext context, Matrix4f pose, int light, int overlay) {}

    public final List<Rendered> rendered = new ArrayList<>();

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        float ground = stack.m_41720_() instanceof BlockItem ? 0.25f : 0.5f;
        // Only GROUND is set, so every other display context gets scale 1 from ItemTransforms,
        // unlike the game's models.
        ItemTransforms transforms = new ItemTransforms(Map.of(ItemDisplayContext.GROUND, new ItemTransform(new Vector3f(ground, ground, ground))));
        return () -> transforms;
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        rendered.add(new Rendered(stack, context, new Matrix4f(poseStack.m_85850_()), light, overlay));
    }
}
