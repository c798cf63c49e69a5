/*
 * Room type converters that store a Firestore GeoPoint as one comma-joined latitude,longitude
 * string and parse it back, returning null when either part is not a number.
 */
package com.echo.infosoobrakaj.model.data.room.typeConverter

import androidx.room.TypeConverter
import com.google.firebase.firestore.GeoPoint

class GeoPointConverter {
    @TypeConverter
    fun fromGeoPoint(geoPoint: GeoPoint?): String {
        // For example, a point at 41.99, 21.43 becomes "41.99,21.43".
        return "${geoPoint?.latitude}" + "," + "${geoPoint?.longitude}"
    }

    @TypeConverter
    fun toGeoPoint(value: String?): GeoPoint? {
        if (value == null) return null
        val split = value.split(",")
        // A missing point is stored as "null,null"
        val latitude = split[0].toDoubleOrNull() ?: return null
        val longitude = split[1].toDoubleOrNull() ?: return null
        return GeoPoint(latitude, longitude)
    }
}
