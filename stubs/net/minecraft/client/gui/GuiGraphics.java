// Stand-in for the game's GuiGraphics: records the text it would draw.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public record DrawnText(String text, int x, int y, int color) {}

    public final List<DrawnText> drawn = new ArrayList<>();

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(new DrawnText(text.getString(), x, y, color));
        return x + text.getString().length() * 6;
    }
}
