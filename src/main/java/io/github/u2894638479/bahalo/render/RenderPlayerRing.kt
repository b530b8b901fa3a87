/*
 * Draws each ring configured under a player's name around that player, turned by the player's yaw
 * and pitch.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.Config
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack
import kotlin.math.PI

fun renderPlayerRing(entity:AbstractClientPlayerEntity, 
                     vc: VertexConsumerProvider, ms: MatrixStack,
                     tickDelta: Double) {
    Config.instance.players[entity.name.string].forEach {
        val yaw = entity.yaw * PI / 180
        val pitch = entity.pitch * PI / 180
        ms.push()
        // Raises the ring origin by 1.5 units; the empty segment list gives the sampler no beam
        // colours.
        ms.translate(0.0,1.5,0.0)
        renderRingAt(vc, ms, it, entity.world.time,tickDelta,emptyList(), entity.pos, yaw, pitch)
        ms.pop()
    }
}
