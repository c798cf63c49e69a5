package com.echo.infosoobrakaj.model.local

/**
 * With hasNext unset, it defaults to true.
 */
data class FirebaseEventResponse(
    val listOfEvents: List<Event> = mutableListOf(),
    val hasNext: Boolean? = true,
)
