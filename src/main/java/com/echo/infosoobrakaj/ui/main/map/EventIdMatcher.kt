/*
 * Predicate over event and view pairs: true only when the pair's event id equals the id given at
 * construction.
 */
package com.echo.infosoobrakaj.ui.main.map

import android.view.View
import com.echo.infosoobrakaj.model.local.Event

internal class EventIdMatcher(private val eventId: String) : Function1<Pair<Event, View>, Boolean> {
    override fun invoke(pair: Pair<Event, View>): Boolean {
        return pair.first.eventId.equals(eventId)
    }
}
