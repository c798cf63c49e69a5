// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** The camera a [MapboxMap] keeps. */
data class CameraState(val center: Point, val zoom: Double)
