// Stand-in for the game's BlockPlaceContext: where a held block item is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockPos pos;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        BlockPos clicked = hit.m_82425_();
        // Only air counts as replaceable here and in m_7059_, where the game also accepts blocks
        // such as tall grass.
        this.pos = level.m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(hit.m_82434_());
    }

    public BlockPos m_8083_() { return pos; }

    public Level m_43725_() { return level; }

    public Player m_43723_() { return player; }

    public ItemStack m_43722_() { return stack; }

    public boolean m_7059_() { return level.m_8055_(pos).m_60795_(); }
}
