// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.logo), not the real one: no tiles are
// drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

val MapView.logo: LogoPlugin
    get() = logoPlugin
