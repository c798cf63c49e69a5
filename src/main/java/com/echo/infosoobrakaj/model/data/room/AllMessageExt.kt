/*
 * Copies each stored message row into a Message with the same six values; the list form keeps the
 * input order.
 */
package com.echo.infosoobrakaj.model.data.room

import com.echo.infosoobrakaj.model.local.Message

fun AllMessage.toMessage() = Message(
    dateOfCreation = dateOfCreation,
    eventType = eventType,
    message = message,
    messageId = messageId,
    userId = userId,
    username = username,
)

fun List<AllMessage>.convertToMessages(): List<Message> {
    return this.map { it.toMessage() }
}
