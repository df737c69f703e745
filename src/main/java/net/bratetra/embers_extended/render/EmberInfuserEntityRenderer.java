/*
 * Draws the contents of an ember infuser's top block: the stack in inventory slot 0 spinning above
 * the block, and the block entity's fluid as a scaled cuboid. The item pass and the fluid pass run
 * independently, so either can appear alone. The fluid pass reads and writes the block entity's
 * renderOffset, which carries an easing value from one frame to the next.
 */
package net.bratetra.embers_extended.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.rekindled.embers.EmbersClientEvents;
import com.rekindled.embers.render.FluidCuboid;
import com.rekindled.embers.render.FluidRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.bratetra.embers_extended.blockentity.EmberInfuserTopBlockEntity;

import org.joml.Vector3f;

public class EmberInfuserEntityRenderer implements BlockEntityRenderer<EmberInfuserTopBlockEntity> {

    private final ItemRenderer itemRenderer;
    /**
     * Fixed fluid bounds, spanning 4 to 12 on the outer two axes and 4 to 7 on the middle one,
     * shared by every infuser this renderer draws.
     */
    FluidCuboid cube = new FluidCuboid(new Vector3f(4, 4, 4), new Vector3f(12, 7, 12), FluidCuboid.DEFAULT_FACES);

    public EmberInfuserEntityRenderer(BlockEntityRendererProvider.Context pContext) {
        this.itemRenderer = pContext.m_234447_();
    }

    @Override
    public void m_6922_(EmberInfuserTopBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack,
                        MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        if (!pBlockEntity.inventory.getStackInSlot(0).m_41619_()) {
            pPoseStack.m_85836_();
            ItemStack stack = pBlockEntity.inventory.getStackInSlot(0);
            int seed = stack.m_41619_() ? 187 : Item.m_41393_(stack.m_41720_()) + stack.m_41773_();
            BakedModel bakedmodel = itemRenderer.m_174264_(stack, pBlockEntity.m_58904_(), null, seed);
            float height = bakedmodel.m_7442_().m_269404_(ItemDisplayContext.GROUND).f_111757_.y();
            // The lift grows with the model's ground-context y value: a height of 0.5 gives
            // 0.4*0.5+0.35 = 0.55, and because 0.5 exceeds 0.4 the next call also applies the 0.75
            // scale.
            pPoseStack.m_85837_(0.5, 0.4f * height + 0.35, 0.5);
            if (height > 0.4f)
                pPoseStack.m_85841_(0.75f, 0.75f, 0.75f);
            pPoseStack.m_252781_(Axis.f_252436_.m_252961_((EmbersClientEvents.ticks + pPartialTick) / 20f));
            itemRenderer.m_115143_(stack, ItemDisplayContext.GROUND, false, pPoseStack, pBufferSource, pPackedLight, OverlayTexture.f_118083_, bakedmodel);
            pPoseStack.m_85849_();
        }
        FluidStack fluidStack = pBlockEntity.getFluidStack();
        int capacity = pBlockEntity.getCapacity();
        if (!fluidStack.isEmpty() && capacity > 0) {
            float renderOffset = pBlockEntity.renderOffset;
            // Outside ±1.2 the offset eases toward zero and is written back for the next frame, so
            // 12 with partial tick 1 becomes 12-(1+0.1) = 10.9; inside that band the stored value
            // snaps to 0, though this frame still draws the local value.
            if (renderOffset > 1.2f || renderOffset < -1.2f) {
                renderOffset -= (renderOffset / 12 + 0.1f) * pPartialTick;
                pBlockEntity.renderOffset = renderOffset;
            } else
                pBlockEntity.renderOffset = 0;

            FluidRenderer.renderScaledCuboid(pPoseStack, pBufferSource, cube, fluidStack, renderOffset, capacity, pPackedLight, pPackedOverlay, false);
        }
        else {
            // Clearing the offset here stops a leftover value from being eased in when fluid
            // returns.
            pBlockEntity.renderOffset = 0;
        }
    }

}
