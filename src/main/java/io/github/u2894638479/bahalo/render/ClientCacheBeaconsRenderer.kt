/*
 * Draws beacon beams and rings for the beacons held in the client beacon cache of the current
 * world, through a renderer bound to an otherwise empty entity. cachedBeacons turns the cache into
 * RenderableRing entries, optionally merging nearby beacons with equal segment lists. render
 * stacks each entry's segments into beam pieces and draws the rings configured for its level.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3D
import io.github.u2894638479.bahalo.math.Vec3L
import net.minecraft.client.render.Frustum
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.block.entity.BeaconBlockEntityRenderer
import net.minecraft.client.render.entity.EntityRenderer
import net.minecraft.client.render.entity.EntityRendererFactory
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.client.world.ClientWorld
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.util.Identifier
import net.minecraft.util.math.Vec3d
import kotlin.math.sqrt

class ClientCacheBeaconsRenderer(ctx: EntityRendererFactory.Context?) : EntityRenderer<ClientCacheBeacons>(ctx) {
    override fun getTexture(entity: ClientCacheBeacons?): Identifier {
        return Entry.texture
    }

    /**
     * Always true, so a frustum check on the entity's own position never hides beams and rings
     * that may stand far from it.
     */
    override fun shouldRender(
        entity: ClientCacheBeacons?,
        info: Frustum?,
        cameraX: Double,
        cameraY: Double,
        cameraZ: Double,
    ): Boolean = true

    override fun render(
        entity: ClientCacheBeacons,
        yaw: Float,
        tickDelta: Float,
        matrices: MatrixStack,
        vertexConsumers: VertexConsumerProvider,
        light: Int
    ) {
        if(!Config.instance.special.clientCache) return
        matrices.push()
        val pos = entity.getLerpedPos(tickDelta)
        // Cancels the entity's position, so the later translations by cached coordinates land at
        // absolute world positions.
        matrices.translate(-pos.x, -pos.y, -pos.z)
        for(beacon in cachedBeacons()) {
            matrices.push()
            matrices.translate(beacon.pos.x,beacon.pos.y,beacon.pos.z)
            matrices.push()
            // Width grows with the square root of the group size, so beam area grows with the
            // count: four merged beacons give a scale of 2 on X and Z.
            val s = sqrt(beacon.combineNum.toFloat())
            matrices.scale(s,1f,s)
            // Shifts back half a unit in the scaled space, because pos already carries the +0.5
            // block-centre offset.
            matrices.translate(-0.5,0.0,-0.5)
            var yOffset = 0
            beacon.segments.forEachIndexed { index, segment ->
                // the last segment reaches up to the top of the world
                val height = if(index == beacon.segments.size - 1) 1024 else segment.height
                BeaconBlockEntityRenderer.renderBeam(
                    matrices, vertexConsumers, tickDelta, entity.world.time, yOffset, height,
                    floatArrayOf(
                        segment.color.r / 255f,
                        segment.color.g / 255f,
                        segment.color.b / 255f
                    )
                )
                // yOffset is the running sum of segment heights, so segments of height 3, 5 and 2
                // start at 0, 3 and 8.
                yOffset += segment.height
            }
            // Drops the beam's scale and shift before the rings are drawn, so ring size does not
            // grow with combineNum.
            matrices.pop()
            Config.instance.levels[beacon.totalLevel].forEach {
                renderRingAt(vertexConsumers, matrices,it,entity.world.time,tickDelta.toDouble(),beacon.segments,beacon.pos.toVec3d())
            }
            matrices.pop()
        }
        matrices.pop()
    }


    override fun getPositionOffset(entity: ClientCacheBeacons?, tickDelta: Float): Vec3d {
        return Vec3d(0.0, 0.0, 0.0)
    }

    /**
     * Returns an empty list when no world key is set. Without combining, each cached beacon
     * becomes its own entry at its block centre, with a count of 1.
     */
    private fun cachedBeacons(): List<RenderableRing> {
        val key = WorldKey.current ?: return emptyList()
        val cacheMap = BeaconCacheMap[key]
        if(!Config.instance.special.combineBeacon) return cacheMap.map { (pos,cache) ->
            RenderableRing(pos.toVec3D().plus(0.5,0.0,0.5), cache.segments, 1, cache.level)
        }
        // Groups grow transitively: with radius 6, beacons at x 0 and 10 start two groups. A later
        // one at x 5 joins the first group and pulls the second into it, giving one group of
        // three.
        val result = mutableListOf<MutableList<MutableMap.MutableEntry<Vec3L, BeaconCache>>>()
        for(entry in cacheMap) {
            var combined: MutableList<MutableMap.MutableEntry<Vec3L, BeaconCache>>?  = null
            // the first group near the entry takes it; later groups near it are merged into that one
            result.removeIf { list ->
               if(list.any{ shouldCombine(it, entry) }) {
                     combined?.let { it.addAll(list) ; return@removeIf true}
                   combined = list.apply{add(entry)}
               }
                false
            }
            if(combined == null) result.add(mutableListOf(entry))
        }
        return result.map {
            if(it.size == 1) {
                val (pos, cache) = it.first()
                RenderableRing(pos.toVec3D().plus(0.5,0.0,0.5), cache.segments, 1, cache.level)
            } else {
                RenderableRing(
                    Vec3D(
                        it.map { it.key.x.toDouble() }.average() + 0.5,
                        it.map { it.key.y.toDouble() }.average(),
                        it.map { it.key.z.toDouble() }.average() + 0.5
                    ),
                    it.first().value.segments,
                    it.size,
                    it.sumOf { it.value.level }
                )
            }
        }
    }

    /**
     * The 0.001 slack lets beacons exactly combineRadius apart still merge despite rounding in the
     * distance.
     */
    private fun shouldCombine(first: Map.Entry<Vec3L, BeaconCache>, other: Map.Entry<Vec3L, BeaconCache>): Boolean {
        return first.value.segments == other.value.segments && first.key.distanceTo(other.key) <= Config.instance.special.combineRadius + 0.001
    }
}

class ClientCacheBeacons(type: EntityType<*>, world: ClientWorld) : Entity(type, world)

/**
 * pos is the beam base in world coordinates, combineNum the number of merged beacons, and
 * totalLevel the key into the configured ring levels.
 */
class RenderableRing(val pos: Vec3D, val segments: List<ColorSampler.Segment>, val combineNum: Int, val totalLevel: Int)
