/*
 * Collects advertisement lists and passes each advertisement, with its position as a point, to the
 * fragment's addAdvertisements.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.mapbox.geojson.Point

internal suspend fun observeAdvertisements(fragment: MapFragment): Unit =
    fragment.viewModel.getAdvertisementList.collect { list ->
        list?.forEach { advertisement ->
            val point = advertisement.point!!
            // GeoJSON points take longitude first, then latitude.
            val item = Point.fromLngLat(point.longitude, point.latitude)
            fragment.addAdvertisements(item, advertisement)
        }
    }
