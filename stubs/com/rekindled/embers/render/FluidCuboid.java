// Stand-in for the Embers library's fluid cuboid: the box a tank's fluid is drawn in.
package com.rekindled.embers.render;

import java.util.*;

import net.minecraft.core.*;
import org.joml.*;

public class FluidCuboid {
    public static final Map<Direction, Boolean> DEFAULT_FACES = new EnumMap<>(Direction.class);

    static {
        for (Direction d : Direction.values()) DEFAULT_FACES.put(d, d != Direction.DOWN);
    }

    public final Vector3f from;
    public final Vector3f to;
    public final Map<Direction, Boolean> faces;

    public FluidCuboid(Vector3f from, Vector3f to, Map<Direction, Boolean> faces) {
        this.from = from;
        this.to = to;
        this.faces = faces;
    }
}
