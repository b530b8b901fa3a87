/*
 * Computes spin angles and emits flat ring quads into the lightning layer.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.Color
import net.minecraft.client.render.RenderLayer
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Tick 25, delta 0.5 and cycle 20 give 5.5/20·2π ≈ 1.73 rad, and cycle 0 gives no spin.
 */
fun rotation(tick: Long, tickDelta: Double, cycle: Int) = if(cycle == 0) 0.0 else (tick % cycle + tickDelta) / cycle * 2 * PI

fun renderRing(matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, radius: Double, width: Double, fragments: Int, color: (Double) -> Color) {
    val buffer = vertexConsumers.getBuffer(RenderLayer.getLightning())
    for(i in 0 until fragments) {
        val c = color(i.toDouble() / fragments)
        // Each quad takes the inner and outer corners at angle i, then the outer and inner corners
        // at i+1, with edges at radius ± width/2.
        for((k, side) in listOf(i to -1, i to 1, i + 1 to 1, i + 1 to -1)) {
            val angle = 2 * PI * k / fragments
            val r = radius + side * width / 2
            buffer.vertex(matrices.peek(), (r * cos(angle)).toFloat(), 0f, (r * sin(angle)).toFloat())
                .color(c.r, c.g, c.b, c.a).next()
        }
    }
}
