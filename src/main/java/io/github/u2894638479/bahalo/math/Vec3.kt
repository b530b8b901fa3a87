/*
 * Double and long 3D vectors. Vec3L converts to Vec3D and gives the Euclidean distance, so (0,0,0)
 * to (3,4,0) is 5.0.
 */
package io.github.u2894638479.bahalo.math

import net.minecraft.util.math.Vec3d
import kotlin.math.sqrt

class Vec3D(val x: Double, val y: Double, val z: Double) {
    fun plus(x: Double, y: Double, z: Double) = Vec3D(this.x + x, this.y + y, this.z + z)
    fun toVec3d() = Vec3d(x, y, z)
}

data class Vec3L(val x: Long, val y: Long, val z: Long) {
    fun toVec3D() = Vec3D(x.toDouble(), y.toDouble(), z.toDouble())
    fun distanceTo(other: Vec3L) = sqrt(listOf(x - other.x, y - other.y, z - other.z).sumOf { it * it }.toDouble())
}
