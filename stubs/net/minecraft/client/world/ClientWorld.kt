// Stand-in for the game's client world.
package net.minecraft.client.world

import net.minecraft.util.Identifier

class RegistryKey(val value: Identifier)

class ClientWorld(val registryKey: RegistryKey) {
    val time = 0L
}
