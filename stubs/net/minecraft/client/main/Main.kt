// Stand-in for the game: one frame, the camera at 0,0,0.
package net.minecraft.client.main

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.mixin.*
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.client.MinecraftClient
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.render.*
import net.minecraft.client.render.entity.EntityRendererFactory
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.client.world.ClientWorld
import net.minecraft.util.math.*
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

fun frame(args: List<String>): List<VertexConsumer> {
    Entry.onInitializeClient()
    val world = ClientWorld()
    MinecraftClient.getInstance().world = world
    val ci = CallbackInfo("frame", false)
    MinecraftClientMixin().joinWorld(world, ci)
    val consumers = VertexConsumerProvider()
    val matrices = MatrixStack()
    for(a in args.map { it.split(",") }) if(a.size == 5) {
        val (x, y, z, level) = a.take(4).map { it.toInt() }
        val beam = a[4].toIntOrNull(16)?.let { BeaconBlockEntity.BeamSegment(java.awt.Color(it).getRGBColorComponents(null), 1) }
        BeaconBlockEntityRendererMixin().render(BeaconBlockEntity(BlockPos(x, y, z), level, listOfNotNull(beam)), 0f, matrices, consumers, 0, 0, ci)
    } else world.entities += AbstractClientPlayerEntity(world, a[0]).apply {
        pos = Vec3d(a[1].toDouble(), a[2].toDouble(), a[3].toDouble())
        yaw = a[4].toFloat()
        pitch = a[5].toFloat()
    }
    for(e in world.entities) {
        matrices.push()
        matrices.translate(e.pos.x, e.pos.y, e.pos.z)
        if(e is AbstractClientPlayerEntity) PlayerEntityRendererMixin().render(e, e.yaw, 0.5f, matrices, consumers, 0, ci)
        else EntityRendererRegistry.factories[e.type]!!.create(EntityRendererFactory.Context()).render(e, e.yaw, 0.5f, matrices, consumers, 0)
        matrices.pop()
    }
    return consumers.draws
}

/**
 * Prints the draw summaries of one frame for the given arguments, whereas the game's Main starts
 * the client.
 */
fun main(args: Array<String>) = frame(args.toList()).forEach(::println)
