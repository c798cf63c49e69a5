/*
 * Room converters that store a Firebase Timestamp as epoch milliseconds through Date, dropping
 * sub-millisecond precision; null passes through unchanged both ways.
 */
package com.echo.infosoobrakaj.model.data.room.typeConverter

import androidx.room.TypeConverter
import com.google.firebase.Timestamp
import java.util.Date

class TimestampConverter {
    @TypeConverter
    fun fromTimestamp(value: Timestamp?): Long? {
        return value?.toDate()?.time
    }

    @TypeConverter
    fun toTimestamp(value: Long?): Timestamp? {
        return value?.let { Timestamp(Date(it)) }
    }
}
