/*
 * Handles each remote event list: geofences are added for the whole list, each event with a point
 * gets a map pin, events are shown, and the view model then starts listening for new events.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Event
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

class RemoteEventsCollector(private val fragment: MapFragment) : FlowCollector<List<Event>?> {
    override suspend fun emit(value: List<Event>?) {
        // Geofences receive the full list, including events without a point.
        value?.let { fragment.addGeofence(it) }
        value?.forEach { event ->
            event.point?.let { point ->
                Point.fromLngLat(point.longitude, event.point.latitude)
                    ?.let { point -> fragment.addViewAnnotation(point, event, R.layout.layout_map_pin) }
            }
        }
        fragment.showEvents()
        // Runs on every emission, even a null list, and only after the pins are added.
        fragment.viewModel.listenForNewEvents(fragment)
    }
}
