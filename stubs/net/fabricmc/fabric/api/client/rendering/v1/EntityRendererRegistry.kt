// Stand-in for Fabric API's entity renderer registry.
package net.fabricmc.fabric.api.client.rendering.v1

import net.minecraft.client.render.entity.EntityRendererFactory
import net.minecraft.entity.*

object EntityRendererRegistry {
    // Fabric's registry keeps no such public map, but this stub exposes its factories directly.
    val factories = mutableMapOf<EntityType<*>, EntityRendererFactory<Entity>>()

    fun <E : Entity> register(type: EntityType<out E>, factory: EntityRendererFactory<E>) {
        factories[type] = factory as EntityRendererFactory<Entity>
    }
}
