// Stand-in for the game's beacon renderer.
package net.minecraft.client.render.block.entity

import net.minecraft.client.render.*
import net.minecraft.client.util.math.MatrixStack

object BeaconBlockEntityRenderer {
    fun renderBeam(matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, tickDelta: Float, worldTime: Long, yOffset: Int, maxY: Int, color: FloatArray) {
        matrices.push()
        matrices.translate(0.5, 0.0, 0.5)
        val buffer = vertexConsumers.getBuffer(RenderLayer("beacon_beam"))
        val (r, g, b) = color.map { (it * 255 + 0.5f).toInt() }
        // Only four vertices are emitted, and tickDelta and worldTime are ignored, although the
        // game's beam uses them.
        for(y in listOf(yOffset, yOffset + maxY)) for(side in listOf(-0.2f, 0.2f))
            buffer.vertex(matrices.peek(), side, y.toFloat(), side).color(r, g, b, 255).next()
        matrices.pop()
    }
}
