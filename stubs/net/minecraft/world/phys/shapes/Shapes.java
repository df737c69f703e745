// Stand-in for the game's Shapes: boxes and their union (the only operation the mod uses).
package net.minecraft.world.phys.shapes;

import java.util.*;

public class Shapes {
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new double[]{x1, y1, z1, x2, y2, z2}));
    }

    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op != BooleanOp.f_82695_) throw new UnsupportedOperationException("The stand-in joins shapes by OR only");
        // Boxes are only appended, never merged into one shape as the game does.
        List<double[]> boxes = new ArrayList<>(a.boxes());
        boxes.addAll(b.boxes());
        return new VoxelShape(boxes);
    }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape shape = first;
        for (VoxelShape other : others) shape = m_83113_(shape, other, BooleanOp.f_82695_);
        return shape;
    }
}
