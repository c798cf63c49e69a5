// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.attribution), not the real one: no
// tiles are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.attribution.generated

import android.view.Gravity

class AttributionSettings {
    var enabled: Boolean = true

    /** A Gravity value. */
    var position: Int = Gravity.BOTTOM or Gravity.START

    var marginTop: Float = 0f
}
