// Stand-in for the game's TooltipFlag.
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
    boolean m_7050_();
}
