// Stand-in for the game's client player.
package net.minecraft.client.network

import net.minecraft.client.world.ClientWorld
import net.minecraft.entity.*

class Text(val string: String)

class AbstractClientPlayerEntity(world: ClientWorld, name: String) : Entity(EntityType<Entity>(), world) {
    val name = Text(name)
}
