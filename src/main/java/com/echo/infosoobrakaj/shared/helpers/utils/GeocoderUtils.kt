/*
 * Reverse and forward geocoding helpers built on the platform Geocoder, each asking for at most
 * one result. The two address functions choose text in the same order: street name, then
 * sub-locality, then the house-number part, then a localized unknown label. One prefixes the event
 * type's name and the other returns the bare text. Forward lookup turns a city name into a Mapbox
 * Point, and findCityName reads the locality back in English. Failures give a fallback value
 * instead of being thrown.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.content.Context
import android.location.Geocoder
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.mapbox.geojson.Point
import java.io.IOException
import java.util.Locale

fun findAddressForEventType(
    latitude: Double,
    longitude: Double,
    eventType: String, context: Context
): String {
    val geocoder = Geocoder(context)
    // A geocoder error (no network or service) is treated as no result.
    val addresses = try { geocoder.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
    // Same type-to-name mapping as getEventNameByType, resolved to text here; unknown types read
    // as the radar name.
    val eventName = when (eventType) {
        EventTypeEnum.RADAR.typeId -> context.getString(R.string.radar)
        EventTypeEnum.STOP.typeId -> context.getString(R.string.stop)
        EventTypeEnum.BLOCK.typeId -> context.getString(R.string.road_work)
        EventTypeEnum.CRASH.typeId -> context.getString(R.string.road_crash)
        else -> context.getString(R.string.radar)
    }
    if(addresses.isNullOrEmpty()) return eventName
    val subLocality = addresses[0].subLocality
    val thoroughfare = addresses[0].thoroughfare
    val subThoroughfare = addresses[0].subThoroughfare
    // With thoroughfare empty and subLocality present, this gives name + ": " + subLocality; with
    // all three empty, it gives name, a space and the unknown label, with no colon.
    return eventName + if (!thoroughfare.isNullOrEmpty())
        ": $thoroughfare"
    else
        if (subLocality.isNullOrEmpty())
            if (subThoroughfare.isNullOrEmpty()) " ${context.getString(R.string.general_unknown)}" else ": $subThoroughfare"
        else
            ": $subLocality"
}

fun findAddressFromPoint(
    latitude: Double,
    longitude: Double,
    context: Context
): String? {
    val geocoder = Geocoder(context)
    val addresses = try { geocoder.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
    // No geocoder result or a geocoder error gives an empty string, not null.
    if(addresses.isNullOrEmpty()) return ""
    val subLocality = addresses[0].subLocality
    val thoroughfare = addresses[0].thoroughfare
    val subThoroughfare = addresses[0].subThoroughfare
    // Every path yields a non-null string; the sub-thoroughfare and unknown branches keep a
    // leading space, while the other two do not.
    return "" + if (!thoroughfare.isNullOrEmpty())
        thoroughfare
    else
        if (subLocality.isNullOrEmpty())
            " ${if (subThoroughfare.isNullOrEmpty()) context.getString(R.string.general_unknown) else subThoroughfare}"
        else
            subLocality
}

fun getLocationFromCityName(cityName: String?, context: Context): Point? {
    val geocoder = Geocoder(context)
    // The name is lowercased with the default locale first; a null cityName (via !!), an empty
    // result list (index 0) or a geocoder error all land in the catch and give null.
    return try {
        val addresses = geocoder.getFromLocationName(cityName!!.lowercase(Locale.getDefault()), 1)
            ?: return null
        val address = addresses[0]
        val latitude = address.latitude
        val longitude = address.longitude
        Point.fromLngLat(longitude, latitude)
    } catch (e: Exception) {
        null
    }
}

fun findCityName(latitude: Double, longitude: Double, context: Context):String? {
    var cityName: String? = null
    try {
        // Locale.ENGLISH makes locality come back in English; any exception, including from a null
        // or empty list, leaves cityName null, and locality itself may also be null.
        val addresses = Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1)
        cityName = addresses!![0].locality
        addresses[0].getAddressLine(1)
        addresses[0].countryName
    } catch (e: Exception) {
    }
    return cityName
}
