/*
 * Reads config/bahalo.json with Gson into the shared Config.instance and registers the renderer
 * factory for the cache entity type, so the config is loaded before any hook reads it.
 */
package io.github.u2894638479.bahalo

import com.google.gson.Gson
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.render.ClientCacheBeacons
import io.github.u2894638479.bahalo.render.ClientCacheBeaconsRenderer
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.entity.EntityType
import net.minecraft.util.Identifier
import java.io.File

object Entry : ClientModInitializer {
    val texture = Identifier("textures/entity/beacon_beam.png")
    val type = EntityType<ClientCacheBeacons>()

    override fun onInitializeClient() {
        val file = File("config/bahalo.json")
        // A missing file yields Config() with all defaults; if the file cannot be read or parsed,
        // the exception is not caught here.
        Config.instance = if(file.exists()) Gson().fromJson(file.readText(), Config::class.java) else Config()
        EntityRendererRegistry.register(type, ::ClientCacheBeaconsRenderer)
    }
}
