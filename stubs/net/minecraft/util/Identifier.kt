// Stand-in for the game's resource id.
package net.minecraft.util

data class Identifier(val id: String)
