// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

/** A position in the map view, in pixels from its top-left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)
