// Stand-in for the game's Registry: a marker for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
