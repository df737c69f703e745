// Stand-in for the game's BlockEntityRendererProvider and its Context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    /**
     * Keeps only the item renderer; the game's holds more.
     */
    class Context {
        private final ItemRenderer itemRenderer;

        public Context(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

        public ItemRenderer m_234447_() { return itemRenderer; }
    }
}
