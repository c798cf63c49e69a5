package com.echo.infosoobrakaj.shared.storage

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.echo.infosoobrakaj.model.data.room.EventsDAO

abstract class EventRoomDB : RoomDatabase() {
    abstract fun eventsDao(): EventsDAO

    companion object {
        @Volatile
        private var INSTANCE: EventRoomDB? = null
        private val LOCK = Any()
        operator fun invoke(context: Context) = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context, EventRoomDB::class.java, "events.db"
        ).build()
    }
}
