// Stand-in for the game's ChatFormatting: the colours the mod and the stand-in name.
package net.minecraft;

public enum ChatFormatting {
    GRAY, RED, WHITE, YELLOW, GREEN
}
