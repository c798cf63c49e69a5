// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.logo), not the real one: no tiles are
// drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.logo

import android.view.Gravity

/** The logo of a map; only its placement is kept. */
class LogoPlugin internal constructor() {

    /** A Gravity value. */
    var position: Int = Gravity.BOTTOM or Gravity.START

    var marginTop: Float = 0f
}
