/*
 * Draws one configured ring, tilted by yaw and pitch and raised by its height. It then recursively
 * draws its sub-rings riding on its edge.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.RingInfo
import net.minecraft.client.MinecraftClient
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.util.math.RotationAxis
import net.minecraft.util.math.Vec3d
import kotlin.math.PI

fun renderRingAt(
    vertexConsumers: VertexConsumerProvider,
    matrices: MatrixStack,
    ringInfo: RingInfo,
    tick: Long,
    tickDelta: Double,
    segments: List<ColorSampler.Segment>,
    pos: Vec3d,
    yaw: Double = 0.0,
    pitch: Double = 0.0
) {
    val h = ringInfo.height
    val camera = MinecraftClient.getInstance().gameRenderer.camera.pos
    val distance = pos.add(0.0,h, 0.0).distanceTo(camera)
    // Fewer fragments are drawn farther from the camera: a ring 700 units away gets 100, and one
    // 4000 away gets 20.
    val fragmentCount = if(distance>3000) 20 else if(distance>1000) 80 else if (distance>500) 100 else 200

    val rotation = rotation(tick, tickDelta, ringInfo.cycle)
    val color = ringInfo.sampler.sample(segments)
    matrices.push()
    matrices.multiply(RotationAxis.POSITIVE_Y.rotation(PI.toFloat() - yaw.toFloat()))
    matrices.multiply(RotationAxis.POSITIVE_X.rotation((-pitch).toFloat()))
    matrices.translate(0.0, h, 0.0)
    // This inner push keeps the spin, and the mirroring for negative angles, to the main ring;
    // sub-rings keep only the tilted, raised frame.
    matrices.push()
    matrices.multiply(RotationAxis.POSITIVE_Y.rotation(rotation.toFloat()))
    if(rotation < 0) matrices.scale(-1f, 1f, 1f)
    renderRing(matrices, vertexConsumers, ringInfo.radius, ringInfo.width, fragmentCount) {
        ringInfo.style.color(it, color)
    }
    matrices.pop()
    for(subRing in ringInfo.subRings) {
        matrices.push()
        val rotation = rotation(tick, tickDelta, subRing.cycle)
        matrices.multiply(RotationAxis.POSITIVE_Y.rotation(rotation.toFloat()))
        // Each sub-ring turns at its own cycle and sits on the parent's radius, 0.01 above it. It
        // is passed the parent's pos, so its detail level follows the parent's distance.
        matrices.translate(0.0,0.01,ringInfo.radius)
        renderRingAt(vertexConsumers, matrices, subRing.ringInfo, tick, tickDelta, segments, pos)
        matrices.pop()
    }

    matrices.pop()
}
