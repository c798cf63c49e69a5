// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.attribution), not the real one: no
// tiles are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

/** The attribution button of a map; only its settings are kept. */
class AttributionPlugin internal constructor() {

    private val settings = AttributionSettings()

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings.block()
    }
}
