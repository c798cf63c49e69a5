/*
 * Predicate that returns true for any event sharing the held event's eventId, ignoring every other
 * field.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import com.echo.infosoobrakaj.model.local.Event

internal class DeleteSingleEventMatcher(private val event: Event) : (Event) -> Boolean {
    override fun invoke(e: Event): Boolean {
        return e.eventId == event.eventId
    }
}
