/*
 * Pairs a page of events with hasNext, which defaults to true.
 */
package com.echo.infosoobrakaj.model.local

data class FirebaseEventResponse(
    val listOfEvents: MutableList<Event> = mutableListOf(),
    val hasNext: Boolean? = true,
)
