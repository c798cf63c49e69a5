// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.animation), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.animation

/** How a camera change is animated; only its duration in milliseconds is kept. */
class MapAnimationOptions private constructor(val duration: Long?) {

    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions =
            Builder().apply(block).build()
    }
}
