/*
 * Declares the class name only, with no fields or methods.
 */
package net.bratetra.embers_extended.render;

public class ItemVesselBlockEntityRenderer {
}
