/*
 * Room row of an eventId and an optional createdAt, kept in Room's default-named table.
 */
package com.echo.infosoobrakaj.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.Timestamp

@Entity
data class DeletedEvent(
    @PrimaryKey val eventId: String,

    val createdAt: Timestamp? = null
)
