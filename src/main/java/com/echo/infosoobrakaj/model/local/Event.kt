/*
 * Holds an event whose every property has a default, so it can be built with no arguments, and
 * maps events one at a time or in lists to ActiveEvent. The mapping carries over the stored fields
 * but leaves out selected, confirmOrRejected and showCheckBox.
 */
package com.echo.infosoobrakaj.model.local

import com.echo.infosoobrakaj.model.data.room.ActiveEvent
import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint
import java.io.Serializable

data class Event(
    val eventId: String? = null,
    val addedBy: String? = null,
    val confirmations: Int? = null,
    val createdAt: Timestamp? = null,
    val updatedAt: Timestamp? = null,
    val declines: Int? = null,
    val deleted: Boolean? = null,
    val point: GeoPoint? = null,
    val note: String? = null,
    val type: String? = null,
    val selected: Boolean? = null,
    val confirmOrRejected: Boolean? = false,
    @field:Transient 
    val showCheckBox: Boolean = false
) : Serializable

/**
 * Throws NullPointerException if eventId is null; the other fields pass through as they are, nulls
 * included.
 */
fun Event.toActiveEvent(): ActiveEvent {
    return ActiveEvent(
        eventId = eventId!!,
        addedBy,
        confirmations,
        createdAt,
        declines = declines,
        deleted = deleted,
        point = point,
        note = note,
        type = type,
        updatedAt = updatedAt
    )
}

fun List<Event>.convertToActiveEvents(): List<ActiveEvent> {
    val allEvents = mutableListOf<ActiveEvent>()
    this.forEach {
        allEvents.add(
            it.toActiveEvent()
        )
    }
    return allEvents
}
