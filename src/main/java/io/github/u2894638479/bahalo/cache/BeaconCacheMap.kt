/*
 * Remembers each beacon's beam colors and level per dimension, keyed by block position, so they
 * outlast the beacon's own render. update turns the beacon's float RGB segments into 0–255 Colors,
 * then stores or removes the entry under the current world's key.
 */
package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.config.Color
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.math.Vec3L
import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.client.MinecraftClient
import kotlin.math.roundToInt

class BeaconCache(val segments: List<ColorSampler.Segment>, val level: Int)

data class WorldKey(val dimension: String) {
    companion object {
        val current get() = MinecraftClient.getInstance().world?.let { WorldKey(it.registryKey.value.toString()) }
    }
}

object BeaconCacheMap : HashMap<WorldKey, MutableMap<Vec3L, BeaconCache>>() {
    /**
     * Never returns null, because an unseen dimension gets a new empty map that is stored and
     * returned.
     */
    override fun get(key: WorldKey) = computeIfAbsent(key) { mutableMapOf() }

    fun update(beacon: BeaconBlockEntity) {
        val map = this[WorldKey.current ?: return]
        val pos = beacon.pos.run { Vec3L(x.toLong(), y.toLong(), z.toLong()) }
        val segments = beacon.beamSegments.map { segment ->
            val (r, g, b) = segment.color.map { (it * 255).roundToInt() }
            ColorSampler.Segment(Color(r, g, b), segment.height)
        }
        if(segments.isEmpty()) map.remove(pos) else map[pos] = BeaconCache(segments, beacon.level)
    }
}
