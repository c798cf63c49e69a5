/*
 * Places a map pin annotation for each event that has a point, then tells the fragment to show
 * events. A null list adds no pins but still reaches showEvents.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Event
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

class LocalEventsCollector(private val fragment: MapFragment) : FlowCollector<List<Event>?> {
    override suspend fun emit(value: List<Event>?) {
        // Events without a point are skipped; fromLngLat takes longitude before latitude.
        value?.forEach { event ->
            event.point?.let { point ->
                Point.fromLngLat(point.longitude, event.point.latitude)
                    ?.let { point -> fragment.addViewAnnotation(point, event, R.layout.layout_map_pin) }
            }
        }
        fragment.showEvents()
    }
}
