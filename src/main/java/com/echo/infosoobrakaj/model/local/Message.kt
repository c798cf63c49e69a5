/*
 * Holds a message and maps it, singly or in lists, to AllMessage; also converts epoch milliseconds
 * to a Timestamp and checks message ownership or whether an id is present.
 */
package com.echo.infosoobrakaj.model.local

import com.echo.infosoobrakaj.model.data.room.AllMessage
import com.google.firebase.Timestamp
import java.util.Date

data class Message(
    val dateOfCreation: Timestamp? = null,
    val eventType: String? = null,
    val message: String? = null,
    val messageId: String? = null,
    val userId: String? = null,
    val username: String? = null
)

/**
 * Throws NullPointerException when messageId is null.
 */
fun Message.toAllMessage(): AllMessage {
    return AllMessage(
        messageId = messageId!!,
        dateOfCreation =  dateOfCreation,
        eventType = eventType,
        message = message,
        userId = userId,
        username = username
    )
}

fun List<Message>.convertToAllMessage(): List<AllMessage> {
    val allMessages = mutableListOf<AllMessage>()
    this.forEach {
        allMessages.add(
            it.toAllMessage()
        )
    }
    return allMessages
}

/**
 * Treats the Long as milliseconds since the epoch, as java.util.Date does; 0 gives the epoch
 * itself.
 */
fun Long.toTimestamp(): Timestamp {
    return Timestamp(Date(this))
}

// Returns true when a message with the given id is already in the list.
fun List<Message>.containsMessageId(messageId: String): Boolean{
    return this.any { it.messageId == messageId }
}

/**
 * Also true when both ids are null.
 */
fun Message.isMyMessage(userId: String?): Boolean{
    return this.userId == userId
}
