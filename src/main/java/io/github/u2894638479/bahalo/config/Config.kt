/*
 * Gson fills this config tree: special switches, ring lists keyed by beacon level or player name,
 * and per-ring size, spin cycle, color sampler, style and sub-rings. Rings.get returns an empty
 * list for unknown keys, so lookups need no null check.
 */
package io.github.u2894638479.bahalo.config

class Config(val special: Special = Special(), val levels: Rings<Int> = Rings(), val players: Rings<String> = Rings()) {
    class Special(val clientCache: Boolean = true, val combineBeacon: Boolean = true, val combineRadius: Double = 4.0)

    class Rings<K> : HashMap<K, List<RingInfo>>() {
        override fun get(key: K) = super.get(key) ?: emptyList()
    }

    companion object {
        var instance = Config()
    }
}

data class Color(val r: Int = 255, val g: Int = 255, val b: Int = 255, val a: Int = 255)

class ColorSampler(val color: Color? = null) {
    data class Segment(val color: Color, val height: Int)

    /**
     * A fixed color comes first, then the last segment's color, and with no segments, opaque
     * white.
     */
    fun sample(segments: List<Segment>) = color ?: segments.lastOrNull()?.color ?: Color()
}

class RingInfo(
    val radius: Double = 3.0, val height: Double = 0.0, val width: Double = 0.5, val cycle: Int = 0,
    val sampler: ColorSampler = ColorSampler(), val style: Style = Style.SOLID, val subRings: List<SubRing> = emptyList()
) {
    class SubRing(val cycle: Int = 0, val ringInfo: RingInfo = RingInfo())

    enum class Style {
        SOLID, GRADIENT;

        /**
         * GRADIENT scales alpha by place, so alpha 255 at place 0.5 gives 127.
         */
        fun color(place: Double, color: Color) = if(this == SOLID) color else color.copy(a = (color.a * place).toInt())
    }
}
