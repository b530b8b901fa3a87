/*
 * Hooks three game methods. Each beacon render first records that beacon in BeaconCacheMap, each
 * world join adds one ClientCacheBeacons entity to draw the cache, and after each player is
 * rendered, that player's ring is drawn. The hooks only forward their arguments.
 */
package io.github.u2894638479.bahalo.mixin

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.render.ClientCacheBeacons
import io.github.u2894638479.bahalo.render.renderPlayerRing
import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.client.MinecraftClient
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.block.entity.BeaconBlockEntityRenderer
import net.minecraft.client.render.entity.PlayerEntityRenderer
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.client.world.ClientWorld
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(BeaconBlockEntityRenderer::class)
class BeaconBlockEntityRendererMixin {
    /**
     * At HEAD, the cache update runs before the game's own beacon drawing.
     */
    @Inject(method = ["render"], at = [At("HEAD")])
    fun render(beacon: BeaconBlockEntity, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int, overlay: Int, ci: CallbackInfo) =
        BeaconCacheMap.update(beacon)
}

@Mixin(MinecraftClient::class)
class MinecraftClientMixin {
    @Inject(method = ["joinWorld"], at = [At("TAIL")])
    fun joinWorld(world: ClientWorld, ci: CallbackInfo) = world.addEntity(-1, ClientCacheBeacons(Entry.type, world))
}

@Mixin(PlayerEntityRenderer::class)
class PlayerEntityRendererMixin {
    /**
     * At TAIL, the ring is emitted after the player's own rendering.
     */
    @Inject(method = ["render"], at = [At("TAIL")])
    fun render(player: AbstractClientPlayerEntity, yaw: Float, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int, ci: CallbackInfo) =
        renderPlayerRing(player, vertexConsumers, matrices, tickDelta.toDouble())
}
