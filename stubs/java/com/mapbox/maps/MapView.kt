// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * The map view used in layouts. Annotation views are shown as its children.
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mapboxMap = MapboxMap(this)

    val viewAnnotationManager = ViewAnnotationManager(this)

    internal val gesturesPlugin = GesturesPlugin(this)

    internal val locationPlugin = LocationComponentPlugin()

    internal val attributionPlugin = AttributionPlugin()

    internal val logoPlugin = LogoPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap
}
