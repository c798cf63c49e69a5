/*
 * Applied to the Mapbox attribution settings, it moves the attribution to the top of the map with
 * a 90f top margin.
 */
package com.echo.infosoobrakaj.ui.main.map

import android.view.Gravity
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

internal object AttributionPositioner : (AttributionSettings) -> Unit {
    override fun invoke(settings: AttributionSettings) {
        settings.position = Gravity.TOP
        settings.marginTop = 90f
    }
}
