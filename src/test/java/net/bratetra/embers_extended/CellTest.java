/*
 * Tests the duskstone and nightstone cell items and their block entity on Boot's shared server
 * level. put places a cell item through m_40576_ at x = 100 + offset and y 64, with no player, and
 * each test uses its own x from 100 to 103 so that placements stay apart. cap reads the ember
 * capability of a stack or block entity and gives null where there is none, while tip gathers a
 * tooltip as plain strings.
 */
package net.bratetra.embers_extended;

import static org.junit.jupiter.api.Assertions.*;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import java.util.*;
import net.bratetra.embers_extended.blockentity.DuskstoneCellBlockEntity;
import net.bratetra.embers_extended.items.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import org.junit.jupiter.api.Test;

class CellTest {
    static final Level L = Boot.MOD.serverLevel;
    static final Item D = EXRegistry.DUSKSTONE_CELL_ITEM.get(), N = EXRegistry.NIGHTSTONE_CELL_ITEM.get();

    static IEmberCapability cap(ICapabilityProvider p) { return p.getCapability(EmbersCapabilities.EMBER_CAPABILITY).orElse(null); }

    static BlockPos put(Item item, ItemStack s, int x) {
        BlockPos p = new BlockPos(100 + x, 64, 0);
        ((BlockItem) item).m_40576_(new BlockPlaceContext(L, null, InteractionHand.MAIN_HAND, s, new BlockHitResult(null, Direction.UP, p, false)));
        return p;
    }

    static IEmberCapability place(Item item, ItemStack s, int x) { return cap(L.m_7702_(put(item, s, x))); }

    static List<String> tip(Item item, ItemStack s) {
        List<Component> t = new ArrayList<>();
        item.m_7373_(s, L, t, () -> false);
        return t.stream().map(Component::getString).toList();
    }

    @Test
    void chargedCellsShowAndPlaceTheirCharge() {
        ItemStack d = DuskstoneCellBlockItem.getCharged(), n = NightstoneCellBlockItem.getCharged();
        assertTrue(D.m_142522_(d));
        assertEquals(0xff6600, D.m_142159_(d));
        // A full charge shows as stored/capacity: 48000 for duskstone and 96000 for nightstone.
        assertEquals(List.of("Ember: 48000/48000"), tip(D, d));
        assertEquals(List.of("Ember: 96000/96000"), tip(N, n));
        assertEquals(48000, place(D, d, 0).getEmber());
        // Placing moves both the charge and the capacity into the block entity.
        IEmberCapability c = place(N, n, 1);
        assertEquals(96000, c.getEmber());
        assertEquals(96000, c.getEmberCapacity());
    }

    @Test
    void barAndNoCapability() {
        ItemStack d = new ItemStack(D), n = new ItemStack(N);
        cap(d).setEmber(12000);
        cap(n).setEmber(24000);
        // 12000 of 48000 and 24000 of 96000 are both a quarter and both give 3, so m_142158_
        // follows the fill fraction, not the raw ember.
        assertEquals(3, D.m_142158_(d));
        assertEquals(3, N.m_142158_(n));
        // For a stack without an ember capability, m_142522_ is false, there is no tooltip line,
        // and the cell placed from it is empty.
        ItemStack iron = new ItemStack(Items.IRON_INGOT);
        assertFalse(N.m_142522_(iron));
        assertEquals(List.of(), tip(N, iron));
        assertEquals(0, place(N, iron, 2).getEmber());
    }

    @Test
    void entitySaveAndLoad() {
        BlockPos p = new BlockPos(103, 64, 0);
        L.m_7731_(p, EXRegistry.NIGHTSTONE_CELL.get().m_49966_(), 3);
        IEmberCapability c = cap(L.m_7702_(p));
        c.setEmberCapacity(96000);
        c.setEmber(5000);
        var b = new DuskstoneCellBlockEntity(p, L.m_8055_(p));
        // The placed entity's m_187482_ tag, loaded into a fresh entity, carries both ember 5000
        // and capacity 96000.
        b.m_142466_(L.m_7702_(p).m_187482_());
        assertEquals(List.of(5000.0, 96000.0), List.of(cap(b).getEmber(), cap(b).getEmberCapacity()));
        CompoundTag t = new CompoundTag();
        // A tag holding only ember 7 loads capacity 48000, which replaces the 96000 loaded before.
        t.m_128347_("ember", 7);
        b.m_142466_(t);
        assertEquals(List.of(7.0, 48000.0), List.of(cap(b).getEmber(), cap(b).getEmberCapacity()));
    }
}
