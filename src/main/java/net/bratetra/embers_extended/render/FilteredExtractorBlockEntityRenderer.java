/*
 * Draws a filtered extractor's filter item spinning above the block, with the same model lookup,
 * lift, scale and rotation steps as the infuser's item pass but a lower base lift. Nothing is
 * drawn when the block entity is null or its filter stack is empty.
 */
package net.bratetra.embers_extended.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.rekindled.embers.EmbersClientEvents;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.bratetra.embers_extended.blockentity.FilteredExtractorBlockEntity;

public class FilteredExtractorBlockEntityRenderer implements BlockEntityRenderer<FilteredExtractorBlockEntity> {

    private final ItemRenderer itemRenderer;

    public FilteredExtractorBlockEntityRenderer(BlockEntityRendererProvider.Context pContext) {
        this.itemRenderer = pContext.m_234447_();
    }

    @Override
    public void m_6922_(FilteredExtractorBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack,
                        MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        if (pBlockEntity != null) {
            if (!pBlockEntity.getFilterItem().m_41619_()) {
                pPoseStack.m_85836_();
                ItemStack stack = pBlockEntity.getFilterItem();
                int seed = stack.m_41619_() ? 187 : Item.m_41393_(stack.m_41720_()) + stack.m_41773_();
                BakedModel bakedmodel = itemRenderer.m_174264_(stack, pBlockEntity.m_58904_(), null, seed);
                float height = bakedmodel.m_7442_().m_269404_(ItemDisplayContext.GROUND).f_111757_.y();
                // The base lift is 0.21 rather than 0.35: an item of height 0.3 sits at
                // 0.4*0.3+0.21 = 0.33, and only models taller than 0.4 get the 0.75 scale.
                pPoseStack.m_85837_(0.5, 0.4f * height + 0.21, 0.5);
                if (height > 0.4f)
                    pPoseStack.m_85841_(0.75f, 0.75f, 0.75f);
                // The rotation argument adds the partial tick to the shared client tick counter,
                // so every such item turns in step and the argument rises by 1 every 20 ticks.
                pPoseStack.m_252781_(Axis.f_252436_.m_252961_((EmbersClientEvents.ticks + pPartialTick) / 20f));
                itemRenderer.m_115143_(stack, ItemDisplayContext.GROUND, false, pPoseStack, pBufferSource, pPackedLight, OverlayTexture.f_118083_, bakedmodel);
                pPoseStack.m_85849_();
            }
        }
    }
}
