// Stand-in for the game's entities.
package net.minecraft.entity

import net.minecraft.client.world.ClientWorld
import net.minecraft.util.math.Vec3d

class EntityType<T>

open class Entity(val type: EntityType<*>, val world: ClientWorld) {
    var pos = Vec3d(0.0, 0.0, 0.0)
    var yaw = 0f
    var pitch = 0f

    /**
     * tickDelta is ignored here, whereas the game interpolates from the previous tick.
     */
    fun getLerpedPos(tickDelta: Float) = pos
}
