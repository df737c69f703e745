/*
 * Draws the bore's spinning blades. If the block at the entity's position is still the bore, the
 * pose is rotated about the block's axis by an angle interpolated between the entity's last and
 * current angle. The static blades model is drawn if one is set, then a blade render event goes
 * through the entity's upgrades in the same pose. Light is taken from the block below when that
 * block is air.
 */
package net.bratetra.embers_extended.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.rekindled.embers.api.event.EmberBoreBladeRenderEvent;
import com.rekindled.embers.api.upgrades.UpgradeUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.data.ModelData;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.blockentity.FluidBoreBlockEntity;

public class FluidBoreBlockEntityRenderer implements BlockEntityRenderer<FluidBoreBlockEntity> {

	/**
	 * This shared static is set elsewhere; while null, the model is skipped but the event still
	 * fires.
	 */
	public static BakedModel blades;

	public FluidBoreBlockEntityRenderer(BlockEntityRendererProvider.Context pContext) {}

	@Override
	public void m_6922_(FluidBoreBlockEntity te, float pPartialTick, PoseStack poseStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		BlockRenderDispatcher blockrendererdispatcher = Minecraft.m_91087_().m_91289_();

		float angle = te.angle;
		float lastangle = te.lastAngle;

		// The model ends up one block down, since the two y shifts of minus 0.5 add to minus 1.
		// That is why an air cell below supplies the light.
		BlockPos pos = te.m_58899_().m_7495_();
		Level level = te.m_58904_();
		if (level.m_8055_(pos).m_60795_()) {
			int blockLight = level.m_45517_(LightLayer.BLOCK, pos);
			int skyLight = level.m_45517_(LightLayer.SKY, pos);
			combinedLightIn = LightTexture.m_109885_(blockLight, skyLight);
		}

		BlockState blockState = level.m_8055_(te.m_58899_());
		if (blockState.m_60734_() == EXRegistry.FLUID_BORE.get()) {
			poseStack.m_85836_();
			poseStack.m_85837_(0.5, -0.5, 0.5);
			if (blockState.m_61143_(BlockStateProperties.f_61364_) == Direction.Axis.X) {
				// The angle is interpolated; for example, angle 30, last angle 20 and partial tick
				// 0.25 give 0.25*30 + 0.75*20 = 22.5 degrees.
				poseStack.m_252781_(Axis.f_252403_.m_252977_(pPartialTick * angle + (1 - pPartialTick) * lastangle));
			}
			else {
				// For axis Z the spin is followed by a fixed 90-degree turn, so the same model
				// lines up with that axis.
				poseStack.m_252781_(Axis.f_252529_.m_252977_(pPartialTick * angle + (1 - pPartialTick) * lastangle));
				poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
			}
			poseStack.m_85837_(-0.5, -0.5, -0.5);
			if (blades != null)
			blockrendererdispatcher.m_110937_().renderModel(poseStack.m_85850_(), bufferIn.m_6299_(Sheets.m_110789_()), blockState, blades, 0.0F, 0.0F, 0.0F, combinedLightIn, combinedOverlayIn, ModelData.EMPTY, Sheets.m_110789_());
			// Upgrades receive the already rotated pose and the light chosen above.
			UpgradeUtil.throwEvent(te, new EmberBoreBladeRenderEvent(te, poseStack, blockState, bufferIn, combinedLightIn, combinedOverlayIn), te.upgrades);
			// This pop balances the push made when the block was confirmed as the bore; the pose
			// stack must stay balanced.
			poseStack.m_85849_();
		}
	}

}
