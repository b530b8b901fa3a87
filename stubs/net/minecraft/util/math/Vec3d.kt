// Stand-in for the game's math types.
package net.minecraft.util.math

import org.joml.Quaternionf
import org.joml.Vector3d

class Vec3d(val x: Double, val y: Double, val z: Double) {
    fun add(x: Double, y: Double, z: Double) = Vec3d(this.x + x, this.y + y, this.z + z)
    fun distanceTo(other: Vec3d) = Vector3d.distance(x, y, z, other.x, other.y, other.z)
}

class BlockPos(val x: Int, val y: Int, val z: Int)

/**
 * There are only two axes here, whereas the game also has Z and the negative axes.
 */
enum class RotationAxis {
    POSITIVE_X, POSITIVE_Y;

    fun rotation(rad: Float): Quaternionf = if(this == POSITIVE_X) Quaternionf().rotationX(rad) else Quaternionf().rotationY(rad)
}
