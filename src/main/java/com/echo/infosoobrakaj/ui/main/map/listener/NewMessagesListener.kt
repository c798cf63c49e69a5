/*
 * A single callback through which a received Message is handed on.
 */
package com.echo.infosoobrakaj.ui.main.map.listener

import com.echo.infosoobrakaj.model.local.Message

interface NewMessagesListener {
    fun onMessageReceived(message: Message)
}
