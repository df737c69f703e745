/*
 * Empty class with no fields or methods, so it defines no loot tables.
 */
package net.bratetra.embers_extended.datagen;

public class EXLootTableProvider {
}
