// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.gestures), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point

/** Called with the long-pressed point; returns true when it consumed the press. */
fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}
