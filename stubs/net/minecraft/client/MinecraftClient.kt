// Stand-in for the game's client.
package net.minecraft.client

import net.minecraft.client.render.GameRenderer
import net.minecraft.client.world.ClientWorld

class MinecraftClient {
    var world: ClientWorld? = null
    val gameRenderer = GameRenderer()

    companion object {
        // Here the instance is created eagerly, whereas in the game the client sets it when it
        // starts.
        private val instance = MinecraftClient()
        fun getInstance() = instance
    }
}
