/*
 * Handles each city emitted for a user who has no known location: the city name is localized,
 * turned into map coordinates, and the camera and gesture focal point are moved there, while the
 * search hint shows the city. A null city changes nothing.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.shared.helpers.utils.getLocationFromCityName
import com.echo.infosoobrakaj.ui.main.city.CityEnum
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.flow.FlowCollector

class CityWithoutLocationCollector(private val fragment: MapFragment) : FlowCollector<City?> {
    override suspend fun emit(value: City?) {
        if (value != null) {
            val localizedName = value.name?.let {
                CityEnum.getLocalizeStringName(fragment.requireContext(), it)
            }
            // When no location is found for the name, the camera and focal point stay as they
            // were.
            val location = getLocationFromCityName(localizedName, fragment.requireContext())
            if (location != null) {
                fragment.binding.mapView.getMapboxMap().setCamera(
                    CameraOptions.Builder().zoom(10.0).center(location).build()
                )
                // Sets the gesture focal point to the city's screen pixel, so zoom gestures pivot
                // around the city.
                fragment.binding.mapView.gestures.setFocalPoint(
                    fragment.binding.mapView.getMapboxMap().pixelForCoordinate(
                        location
                    )
                )
            }
            // Runs even without a location; the hint is null when the city has no name.
            fragment.binding.searchView.setQueryHint(localizedName)
        }
    }
}
