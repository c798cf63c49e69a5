/*
 * Callbacks for adding a pin: selecting an event type, cancelling an annotation view, choosing
 * with a note.
 */
package com.echo.infosoobrakaj.ui.main.map.listener

import android.view.View
import com.echo.infosoobrakaj.model.local.Event

interface AddPinListener {
    fun onSelect(eventId: String, eventType: String)
    fun onCancel(viewAnnotation: View)
    fun onChoose(eventNote: String, event: Event)
}
