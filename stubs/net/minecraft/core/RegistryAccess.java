// Stand-in for the game's RegistryAccess: the mod only passes it through (as null).
package net.minecraft.core;

public interface RegistryAccess {
}
