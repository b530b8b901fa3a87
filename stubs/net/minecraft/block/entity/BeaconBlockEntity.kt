// Stand-in for the game's beacon.
package net.minecraft.block.entity

import net.minecraft.util.math.BlockPos

class BeaconBlockEntity(val pos: BlockPos, val level: Int, val beamSegments: List<BeamSegment>) {
    class BeamSegment(val color: FloatArray, val height: Int)
}
