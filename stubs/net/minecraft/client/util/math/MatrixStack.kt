// Stand-in for the game's matrix stack.
package net.minecraft.client.util.math

import org.joml.*

class MatrixStack {
    private val stack = mutableListOf(Matrix4f())

    // peek returns a bare Matrix4f instead of the game's Entry.
    fun peek() = stack.last()
    fun push() = stack.add(Matrix4f(peek()))
    fun pop() = stack.removeLast()
    fun translate(x: Double, y: Double, z: Double) = peek().translate(x.toFloat(), y.toFloat(), z.toFloat())
    fun scale(x: Float, y: Float, z: Float) = peek().scale(x, y, z)
    fun multiply(quaternion: Quaternionf) = peek().rotate(quaternion)
}
