// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

/** A loaded map style; only its URI is kept. */
class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val TRAFFIC_DAY = "mapbox://styles/mapbox/traffic-day-v2"
        const val TRAFFIC_NIGHT = "mapbox://styles/mapbox/traffic-night-v2"
    }
}
