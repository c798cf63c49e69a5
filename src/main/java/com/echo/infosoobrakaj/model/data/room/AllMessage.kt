/*
 * Room row for a message keyed by messageId, in the table named by RoomConstants. The other fields
 * are nullable, and MessageDAO orders its reads by dateOfCreation.
 */
package com.echo.infosoobrakaj.model.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.echo.infosoobrakaj.shared.constants.RoomConstants
import com.google.firebase.Timestamp

@Entity(tableName = RoomConstants.ALL_MESSAGES_TABLE)
data class AllMessage(
    @PrimaryKey val messageId: String,
    val dateOfCreation: Timestamp? = null,
    val eventType: String? = null,
    val message: String? = null,
    val userId: String? = null,
    val username: String? = null
)
