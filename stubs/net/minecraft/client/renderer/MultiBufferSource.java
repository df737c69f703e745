// Stand-in for the game's MultiBufferSource: the renderers only pass it on.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
