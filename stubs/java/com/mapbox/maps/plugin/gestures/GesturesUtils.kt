// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.gestures), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapView.gestures.addOnMapClickListener(onMapClickListener)
}

fun MapboxMap.addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) {
    mapView.gestures.addOnMapLongClickListener(onMapLongClickListener)
}
