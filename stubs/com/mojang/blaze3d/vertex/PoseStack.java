// Stand-in for the game's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    /**
     * Holds position matrices only; the game's entries also hold normal matrices.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    public void m_85849_() { poses.pop(); }

    public void m_85837_(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public Matrix4f m_85850_() { return poses.peek(); }
}
