/*
 * Handles each emitted event in order: it registers a geofence, places a pin annotation at the
 * event's point, briefly shows a success banner, then calls showEvents.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.getSuccessfulEnteredEvent
import com.echo.infosoobrakaj.shared.helpers.utils.showViewForDuration
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

internal class PinUpdateCollector(private val fragment: MapFragment) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        // Runs before the null check, so a null value is still passed along inside a one-element
        // list.
        fragment.addGeofence(listOf(value))
        value?.let {
            // The !! throws when the event has no point or no longitude.
            fragment.addViewAnnotation(
                Point.fromLngLat(
                    it.point?.longitude!!,
                    it.point.latitude
                ),
                it,
                R.layout.layout_map_pin
            )
            fragment.binding.tvEventPlacedSuccessfully.text =
                fragment.getString(it.getSuccessfulEnteredEvent())
            // The banner is shown only for non-null events, for Constants.ONE_SECOND.
            showViewForDuration(fragment.binding.llRadarEnteredSuccessfully, Constants.ONE_SECOND)
        }
        // Called for every emission, null included.
        fragment.showEvents()
    }
}
