// Stand-in for the game's client world.
package net.minecraft.client.world

import net.minecraft.entity.Entity
import net.minecraft.util.Identifier

class RegistryKey(val value: Identifier)

class ClientWorld(val registryKey: RegistryKey = RegistryKey(Identifier("overworld"))) {
    val time = 0L
    val entities = mutableListOf<Entity>()

    /**
     * The id is ignored here, whereas the game uses it to register the entity.
     */
    fun addEntity(id: Int, entity: Entity) { entities += entity }
}
