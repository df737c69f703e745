// Stand-in for the game's VoxelShape: a union of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.*;

public final class VoxelShape {
    private final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) { this.boxes = boxes; }

    public List<double[]> boxes() { return boxes; }
}
