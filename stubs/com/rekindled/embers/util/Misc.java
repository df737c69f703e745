// Stand-in for the Embers library's small helpers the mod calls.
package com.rekindled.embers.util;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.fluids.*;

public class Misc {
    public static boolean isGaseousFluid(FluidStack stack) {
        return stack != null && !stack.isEmpty() && stack.getFluid().getFluidType().isLighterThanAir();
    }

    public static void drawComponents(Font font, GuiGraphics graphics, int x, int y, Component... lines) {
        for (int i = 0; i < lines.length; i++) graphics.drawString(font, lines[i], x, y + i * font.f_92710_, 0xFFFFFF, true);
    }
}
