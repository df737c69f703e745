// Stand-in for the Embers library's fluid renderer: records each fluid cuboid it would draw, with the fluid's height in it.
package com.rekindled.embers.render;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraftforge.fluids.*;

public class FluidRenderer {
    public record Rendered(FluidCuboid cube, FluidStack fluid, float offset, int capacity, float height) {}

    public static final List<Rendered> RENDERED = new ArrayList<>();

    public static void renderScaledCuboid(PoseStack poseStack, MultiBufferSource buffers, FluidCuboid cube, FluidStack fluid, float offset, int capacity, int light, int overlay, boolean flowing) {
        float height = (cube.to.y() - cube.from.y()) * (fluid.getAmount() - offset) / capacity;
        RENDERED.add(new Rendered(cube, fluid.copy(), offset, capacity, height));
    }
}
