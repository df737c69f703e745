// Stand-in for the game's BlockItem: placement of its block, with the BlockEntityTag copied into the placed block entity.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public String m_5524_() { return block.m_7705_(); }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (state == null || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            m_7274_(pos, level, context.m_43723_(), stack, placed);
            block.m_6402_(level, pos, placed, context.m_43723_(), stack);
        }
        // Always takes one item, while the game leaves the stack whole for players in creative
        // mode.
        stack.m_41774_(1);
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        return m_40582_(level, player, pos, stack);
    }

    public static boolean m_40582_(Level level, Player player, BlockPos pos, ItemStack stack) {
        if (level.f_46443_) return false;
        CompoundTag entityTag = stack.m_41737_("BlockEntityTag");
        BlockEntity blockEntity = level.m_7702_(pos);
        // Skips the game's check that keeps operator-only block entities from taking the tag
        // unless the player may use such blocks.
        if (entityTag == null || blockEntity == null) return false;
        CompoundTag data = blockEntity.m_187482_();
        CompoundTag before = data.m_6426_();
        data.m_128391_(entityTag);
        if (data.equals(before)) return false;
        blockEntity.m_142466_(data);
        blockEntity.m_6596_();
        return true;
    }
}
