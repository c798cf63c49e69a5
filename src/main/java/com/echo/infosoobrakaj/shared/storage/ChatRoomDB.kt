/*
 * Room database for AllMessage rows, exposing MessageDAO and storing timestamps through
 * TimestampConverter.
 */
package com.echo.infosoobrakaj.shared.storage

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.echo.infosoobrakaj.model.data.room.AllMessage
import com.echo.infosoobrakaj.model.data.room.MessageDAO
import com.echo.infosoobrakaj.model.data.room.typeConverter.TimestampConverter
import com.echo.infosoobrakaj.shared.constants.RoomConstants

/**
 * Version 1 with schema export off; changing the entity needs a version bump and a migration.
 */
@Database(entities = [AllMessage::class], version = 1, exportSchema = false)
@TypeConverters(TimestampConverter::class)
abstract class ChatRoomDB: RoomDatabase() {
    abstract fun messageDao(): MessageDAO

    companion object {
        @Volatile
        private var INSTANCE: ChatRoomDB? = null
        private val LOCK = Any()
        /**
         * Double-checked locking: the volatile field is read without locking, and only the first
         * caller to find it null under LOCK builds the database, so one instance exists per
         * process.
         */
        operator fun invoke(context: Context) = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context, ChatRoomDB::class.java, RoomConstants.MESSAGES_DB
        ).build()
    }
}
