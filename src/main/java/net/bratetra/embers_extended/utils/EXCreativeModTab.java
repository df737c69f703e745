/*
 * Defines the mod's creative tab and the register that puts it on the event bus. The tab's
 * contents are built from every entry in EXRegistry.ITEMS, in that list's order, with a charged
 * cell stack inserted right after each of the two cell items.
 */
package net.bratetra.embers_extended.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.items.DuskstoneCellBlockItem;
import net.bratetra.embers_extended.items.NightstoneCellBlockItem;

public class EXCreativeModTab {

    /**
     * Entries added to this register are registered only once register hands it to the event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "embers_extended");

    public static final RegistryObject<CreativeModeTab> EMBERS_EXTENDED_TAB =
            CREATIVE_MODE_TABS.register("embers_extended_tab", () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256731_)
                    .m_257737_(() -> new ItemStack(EXRegistry.DUSKSTONE_INGOT.get(), 1))
                    .m_257941_(Component.m_237115_("itemgroup.embers_extended"))
                    .m_257501_((pParameters, pOutput) -> {
                        for (RegistryObject<Item> itemRegistryObject : EXRegistry.ITEMS.getEntries()) {
                            ItemLike item = itemRegistryObject.get();
                            pOutput.m_246326_(item);
                            // Compares by identity against the registry's own objects; the charged
                            // stack follows the plain one, so both states of the cell sit side by
                            // side.
                            if (itemRegistryObject == EXRegistry.DUSKSTONE_CELL_ITEM) {
                                pOutput.m_246342_(DuskstoneCellBlockItem.getCharged());
                            }
                            else if (itemRegistryObject == EXRegistry.NIGHTSTONE_CELL_ITEM) {
                                pOutput.m_246342_(NightstoneCellBlockItem.getCharged());
                            }
                        }
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
