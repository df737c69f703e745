// Stand-in for the game's Minecraft client: its client level and font.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
