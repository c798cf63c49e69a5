// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

/** Which point of an annotation view sits on its geometry. */
enum class ViewAnnotationAnchor {
    BOTTOM
}
