/*
 * A single callback through which a received Event is handed on.
 */
package com.echo.infosoobrakaj.ui.main.map.listener

import com.echo.infosoobrakaj.model.local.Event

interface NewEventListener {
    fun onEventReceived(event: Event)
}
