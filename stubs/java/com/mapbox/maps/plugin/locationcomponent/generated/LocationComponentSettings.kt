// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.locationcomponent), not the real one:
// no tiles are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.locationcomponent.generated

class LocationComponentSettings {
    /** Whether the location puck is shown and reports its position. */
    var enabled: Boolean = false
}
