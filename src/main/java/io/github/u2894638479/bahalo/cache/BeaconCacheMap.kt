package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.math.Vec3L
import net.minecraft.client.MinecraftClient

class BeaconCache(val segments: List<ColorSampler.Segment>, val level: Int)

data class WorldKey(val dimension: String) {
    companion object {
        val current get() = MinecraftClient.getInstance().world?.let { WorldKey(it.registryKey.value.toString()) }
    }
}

object BeaconCacheMap : HashMap<WorldKey, MutableMap<Vec3L, BeaconCache>>() {
    override fun get(key: WorldKey) = computeIfAbsent(key) { mutableMapOf() }
}
