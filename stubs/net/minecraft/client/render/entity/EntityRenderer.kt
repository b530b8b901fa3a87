// Stand-in for the game's entity renderers.
package net.minecraft.client.render.entity

import net.minecraft.client.render.*
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.entity.Entity
import net.minecraft.util.Identifier
import net.minecraft.util.math.Vec3d

abstract class EntityRenderer<T : Entity>(ctx: EntityRendererFactory.Context?) {
    abstract fun getTexture(entity: T?): Identifier
    /**
     * shouldRender, render and getPositionOffset are abstract here, but in the game they have
     * bodies.
     */
    abstract fun shouldRender(entity: T?, frustum: Frustum?, x: Double, y: Double, z: Double): Boolean
    abstract fun render(entity: T, yaw: Float, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int)
    abstract fun getPositionOffset(entity: T?, tickDelta: Float): Vec3d
}

fun interface EntityRendererFactory<T : Entity> {
    fun create(ctx: Context): EntityRenderer<T>

    class Context
}

class PlayerEntityRenderer
