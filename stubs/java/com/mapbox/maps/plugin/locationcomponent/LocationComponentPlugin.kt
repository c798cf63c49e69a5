// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.locationcomponent), not the real one:
// no tiles are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

/**
 * The user's location puck of a map. No location provider is read: [updateIndicatorPosition]
 * moves the puck, as a new device location would.
 */
class LocationComponentPlugin internal constructor() {

    private val settings = LocationComponentSettings()

    private val onIndicatorPositionChangedListeners =
        LinkedHashSet<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        onIndicatorPositionChangedListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        onIndicatorPositionChangedListeners.remove(listener)
    }

    /**
     * The puck moves to [point]: while the component is enabled, the listeners are told. Returns
     * whether the component was enabled.
     */
    fun updateIndicatorPosition(point: Point): Boolean {
        if (!settings.enabled) {
            return false
        }
        onIndicatorPositionChangedListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
        return true
    }
}
