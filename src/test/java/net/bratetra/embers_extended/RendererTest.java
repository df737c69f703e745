/*
 * Draws block entities through the renderers registered in Boot.MOD.renderers and checks what they
 * record. Item draws land in R with their pose matrices, and fluid draws land in
 * FluidRenderer.RENDERED. Each test places its block at its own position in the client level.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.rekindled.embers.render.FluidRenderer;
import java.util.List;
import net.bratetra.embers_extended.blockentity.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.Test;

class RendererTest {
    static final Level L = Boot.MOD.clientLevel;
    static final List<ItemRenderer.Rendered> R = Boot.MOD.itemRenderer.rendered;

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void draw(BlockEntity be, float partialTick) {
        ((BlockEntityRenderer) Boot.MOD.renderers.get(be.m_58903_())).m_6922_(be, partialTick, new PoseStack(), null, 0, 0);
    }

    /**
     * Throws if nothing has been rendered yet.
     */
    static ItemRenderer.Rendered last() { return R.get(R.size() - 1); }

    @Test
    void extractorDrawsFilterRaisedByModelScale() {
        BlockPos p = new BlockPos(202, 64, 0);
        L.m_7731_(p, EXRegistry.FILTERED_EXTRACTOR.get().m_49966_(), 3);
        var be = (FilteredExtractorBlockEntity) L.m_7702_(p);
        int n = R.size();
        draw(be, 0);
        // With no filter item, nothing is drawn.
        assertEquals(n, R.size());
        be.setFilterItem(new ItemStack(Items.IRON_INGOT));
        draw(be, 0);
        // m31 is the pose's y translation: 0.41 for an iron ingot against 0.31 for dirt.
        assertEquals(0.41f, last().pose().m31(), 1e-5);
        be.setFilterItem(new ItemStack(Items.DIRT));
        draw(be, 0);
        assertEquals(0.31f, last().pose().m31(), 1e-5);
    }

    @Test
    void infuserDrawsItemAndFluidAndSettlesOffset() {
        BlockPos p = new BlockPos(203, 64, 0);
        L.m_7731_(p, EXRegistry.EMBER_INFUSER.get().m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
        var top = (EmberInfuserTopBlockEntity) L.m_7702_(p);
        top.inventory.setStackInSlot(0, new ItemStack(Items.IRON_INGOT));
        top.getTank().fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
        // Each row holds the starting renderOffset, the offset the fluid is drawn at with partial
        // tick 1, and the offset left afterwards. So 12 becomes 10.9, -12 becomes -11.1, and 1 is
        // drawn at 1 then reset to 0.
        for (float[] c : new float[][]{{12, 10.9f, 10.9f}, {-12, -11.1f, -11.1f}, {1, 1, 0}}) {
            top.renderOffset = c[0];
            draw(top, 1);
            var f = FluidRenderer.RENDERED;
            assertEquals(1000, f.get(f.size() - 1).fluid().getAmount());
            assertEquals(c[1], f.get(f.size() - 1).offset(), 1e-4);
            assertEquals(c[2], top.renderOffset, 1e-4);
        }
        assertEquals(Items.IRON_INGOT, last().stack().m_41720_());
    }
}
