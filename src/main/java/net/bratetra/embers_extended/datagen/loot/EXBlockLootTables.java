/*
 * Empty class with no fields or methods, so it defines no block loot.
 */
package net.bratetra.embers_extended.datagen.loot;

public class EXBlockLootTables {
}
