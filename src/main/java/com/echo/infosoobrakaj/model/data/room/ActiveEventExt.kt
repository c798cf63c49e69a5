/*
 * Maps stored event rows to Event models field by field; updatedAt is not passed on.
 */
package com.echo.infosoobrakaj.model.data.room

import com.echo.infosoobrakaj.model.local.Event

fun ActiveEvent.toEvent() = Event(
    eventId = eventId,
    addedBy = addedBy,
    confirmations = confirmations,
    createdAt = createdAt,
    declines = declines,
    deleted = deleted,
    point = point,
    note = note,
    type = type
)

/**
 * Keeps the input order, and an empty list gives an empty list.
 */
fun List<ActiveEvent>.convertToEvents(): List<Event> {
    return this.map { it.toEvent() }
}
