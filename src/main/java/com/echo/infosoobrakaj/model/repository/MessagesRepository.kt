/*
 * Routes message and user requests from callers to the MessagesFireStore and UserFireStore data
 * sources, adding no logic of its own apart from one timestamp conversion. Suspend calls return
 * whatever those sources return. The live listener is started with listenForMessages and removed
 * with removeMessageSnapshotListener, which passes no listener reference, so MessagesFireStore
 * decides which registration is removed.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.model.data.firestore.MessagesFireStore
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.ui.main.map.listener.NewMessagesListener
import com.google.firebase.Timestamp
import javax.inject.Inject

class MessagesRepository @Inject constructor(
    private val messagesFireStore: MessagesFireStore,
    private val userFireStore: UserFireStore,
) {
    /**
     * The nullable timestamp is forwarded unchanged, so how null is handled is up to
     * MessagesFireStore.
     */
    suspend fun getRemoteMessages(dateOfCreation: Timestamp?): NetworkResult<List<Message>> = messagesFireStore.getAllMessages(dateOfCreation)

    suspend fun addMessage(message: Message) = messagesFireStore.addMessage(message)

    /**
     * toDate().time turns the Firebase Timestamp into epoch milliseconds, so a timestamp 1.5
     * seconds after the epoch is passed on as 1500.
     */
    fun listenForMessages(listener: NewMessagesListener, dateOfCreation: Timestamp) = messagesFireStore.listenForNewMessages(listener, dateOfCreation.toDate().time)

    fun removeMessageSnapshotListener() = messagesFireStore.removeSnapshotListener()

    suspend fun getUserById(userId: String) = userFireStore.getUserById(userId)

    suspend fun blockUser(userId: String, block: Boolean?) = userFireStore.blockUser(userId, block)
}
