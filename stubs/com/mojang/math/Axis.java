// Stand-in for the game's Axis: a rotation about a fixed axis as a JOML quaternion.
package com.mojang.math;

import org.joml.*;

@FunctionalInterface
public interface Axis {
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);

    Quaternionf m_252961_(float radians);
}
