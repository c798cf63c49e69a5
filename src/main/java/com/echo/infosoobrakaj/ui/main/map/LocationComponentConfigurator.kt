/*
 * Turns on the Mapbox location component by setting enabled in its settings and leaves every other
 * setting as it was.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

object LocationComponentConfigurator :
    Function1<LocationComponentSettings, Unit> {

    override fun invoke(setting: LocationComponentSettings) {
        with(setting) {
            enabled = true
        }
    }
}
