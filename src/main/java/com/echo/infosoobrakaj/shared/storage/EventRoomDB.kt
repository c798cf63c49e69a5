/*
 * Room database for ActiveEvent rows, exposed through EventsDAO, with TimestampConverter and
 * GeoPointConverter translating field types Room cannot store directly.
 */
package com.echo.infosoobrakaj.shared.storage

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.echo.infosoobrakaj.model.data.room.ActiveEvent
import com.echo.infosoobrakaj.model.data.room.EventsDAO
import com.echo.infosoobrakaj.model.data.room.typeConverter.GeoPointConverter
import com.echo.infosoobrakaj.model.data.room.typeConverter.TimestampConverter
import com.echo.infosoobrakaj.shared.constants.RoomConstants

@Database(entities = [ActiveEvent::class], version = 1, exportSchema = false)
@TypeConverters(TimestampConverter::class, GeoPointConverter::class)
abstract class EventRoomDB : RoomDatabase() {
    abstract fun eventsDao(): EventsDAO

    companion object {
        @Volatile
        private var INSTANCE: EventRoomDB? = null
        private val LOCK = Any()
        /**
         * Same double-checked singleton as the chat database: callers use EventRoomDB(context),
         * and every call after the first returns the cached instance without taking LOCK.
         */
        operator fun invoke(context: Context) = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        /**
         * The file name comes from RoomConstants.EVENTS_DB, so this database lives in its own
         * file.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context, EventRoomDB::class.java, RoomConstants.EVENTS_DB
        ).build()
    }
}
