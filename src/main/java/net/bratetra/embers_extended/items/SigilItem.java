package net.bratetra.embers_extended.items;

import net.minecraft.world.item.Item;

/**
 * Adds nothing to Item; all behavior comes from the Properties passed in.
 */
public class SigilItem extends Item {

    public SigilItem(Properties pProperties) {
        super(pProperties);
    }
}
