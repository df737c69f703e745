/*
 * Tests the filtered extractor on Boot's server level. A right-click sets or clears its filter,
 * which shows in the player's last message and the FILTER block state, and each tick moves one
 * item from the inventory above into the one below. reload passes an entity's saved tag to a fresh
 * entity to check what survives saving. pl is an instance field, so JUnit gives each test its own
 * player and message list.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import net.bratetra.embers_extended.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

import static net.bratetra.embers_extended.blocks.FilteredExtractorBlock.FILTER;

class FilteredExtractorTest {
    static final Level L = Boot.MOD.serverLevel;
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    final Player pl = new Player(L);

    static ItemStack iron(int n) { return new ItemStack(Items.IRON_INGOT, n); }

    static BlockPos at(int x, int y) { return new BlockPos(x, y, 0); }

    static FilteredExtractorBlockEntity place(BlockPos p) {
        L.m_7731_(p, EXRegistry.FILTERED_EXTRACTOR.get().m_49966_(), 3);
        return (FilteredExtractorBlockEntity) L.m_7702_(p);
    }

    String click(BlockPos p, ItemStack held) {
        pl.m_21008_(H, held);
        BlockState s = L.m_8055_(p);
        s.m_60734_().m_6227_(s, L, p, pl, H, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, p, false));
        return pl.messages.get(pl.messages.size() - 1).getString();
    }

    static FilteredExtractorBlockEntity reload(FilteredExtractorBlockEntity be) {
        var copy = new FilteredExtractorBlockEntity(be.m_58899_(), be.m_58900_());
        copy.m_142466_(be.m_187482_());
        return copy;
    }

    @Test
    void rightClickSetsAndClearsFilter() {
        BlockPos p = at(200, 64);
        var be = place(p);
        assertEquals("Cannot set empty item as filter.", click(p, ItemStack.f_41583_));
        assertEquals("Filter set to: [Iron Ingot]", click(p, iron(5)));
        // Setting the filter leaves the 5 held items in the hand, and the saved filter is a single
        // item.
        assertEquals(5, pl.m_21120_(H).m_41613_());
        assertTrue(L.m_8055_(p).m_61143_(FILTER));
        assertEquals("1 iron_ingot", reload(be).getFilterItem().toString());
        assertEquals("Filter cleared.", click(p, ItemStack.f_41583_));
        assertFalse(L.m_8055_(p).m_61143_(FILTER));
        assertTrue(reload(be).getFilterItem().m_41619_());
    }

    /**
     * Sets the lower half at y and the upper half at y + 1, then returns the entity at y + half: 0
     * gives the bottom, 1 the top.
     */
    static Object infuser(int x, int y, int half) {
        BlockState s = EXRegistry.EMBER_INFUSER.get().m_49966_();
        L.m_7731_(at(x, y), s, 3);
        L.m_7731_(at(x, y + 1), s.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
        return L.m_7702_(at(x, y + half));
    }

    @Test
    void tickMovesOneMatchingItemWhileThereIsRoom() {
        // Layout from the top down: source bottom half at y 63, extractor at 62, destination top
        // half at 61, with its infuser spanning 60 to 61.
        ItemStackHandler dst = ((EmberInfuserTopBlockEntity) infuser(201, 60, 1)).inventory;
        ItemStackHandler src = ((EmberInfuserBottomBlockEntity) infuser(201, 63, 0)).inventory;
        place(at(201, 62));
        src.setStackInSlot(0, iron(2));
        src.setStackInSlot(1, iron(3));
        // With no filter set yet, one iron leaves slot 0 (2 to 1) and slot 1 stays at 3.
        tick(src, dst, "1 iron_ingot 3 iron_ingot 1 iron_ingot");
        src.setStackInSlot(0, new ItemStack(Items.DIRT, 2));
        dst.setStackInSlot(0, ItemStack.f_41583_);
        click(at(201, 62), iron(1));
        // With the filter on iron, the dirt in slot 0 is skipped and one iron comes from slot 1 (3
        // to 2).
        tick(src, dst, "2 dirt 2 iron_ingot 1 iron_ingot");
        dst.setStackInSlot(0, iron(64));
        // A destination already holding 64 takes nothing.
        tick(src, dst, "2 dirt 2 iron_ingot 64 iron_ingot");
    }

    static void tick(ItemStackHandler a, ItemStackHandler b, String expected) {
        L.m_46463_();
        assertEquals(expected, a.getStackInSlot(0) + " " + a.getStackInSlot(1) + " " + b.getStackInSlot(0));
    }
}
