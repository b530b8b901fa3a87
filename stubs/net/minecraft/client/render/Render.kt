// Stand-in for the game's render types.
package net.minecraft.client.render

import net.minecraft.util.math.Vec3d
import org.joml.*

class Frustum
class Camera(val pos: Vec3d = Vec3d(0.0, 0.0, 0.0))
class GameRenderer(val camera: Camera = Camera())

class RenderLayer(val name: String) {
    companion object { fun getLightning() = RenderLayer("lightning") }
}

class VertexConsumer(val layer: RenderLayer) {
    val vertices = mutableListOf<Vector3f>()
    val colors = mutableListOf<String>()

    fun vertex(matrix: Matrix4f, x: Float, y: Float, z: Float) = apply { vertices += matrix.transformPosition(Vector3f(x, y, z)) }
    fun color(r: Int, g: Int, b: Int, a: Int) = apply { colors += "%02x%02x%02x%02x".format(r, g, b, a) }
    /**
     * next does nothing here, whereas the game's next finishes the current vertex.
     */
    fun next() {}

    private fun bounds(axis: (Vector3f) -> Float) = "%.2f..%.2f".format(vertices.minOf(axis), vertices.maxOf(axis))
    override fun toString() =
        "${layer.name} ${vertices.size} ${bounds { it.x }} ${bounds { it.y }} ${bounds { it.z }} ${colors.first()}..${colors.last()}"
}

class VertexConsumerProvider {
    val draws = mutableListOf<VertexConsumer>()
    fun getBuffer(layer: RenderLayer) = VertexConsumer(layer).also { draws += it }
}
