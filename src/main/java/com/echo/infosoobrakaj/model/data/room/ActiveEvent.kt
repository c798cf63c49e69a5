/*
 * Room row for an event keyed by eventId, stored in the table named by RoomConstants. Every other
 * column is nullable and defaults to null, so a row needs only its id.
 */
package com.echo.infosoobrakaj.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.echo.infosoobrakaj.shared.constants.RoomConstants
import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint

@Entity(tableName = RoomConstants.ACTIVE_EVENT_TABLE)
data class ActiveEvent(
    @PrimaryKey val eventId: String,
    val addedBy: String? = null,
    val confirmations: Int? = null,
    val createdAt: Timestamp? = null,

    val declines: Int? = null,
    val deleted: Boolean? = null,
    val point: GeoPoint? = null,
    val note: String? = null,
    val type: String? = null,

    val updatedAt: Timestamp? = null
)
