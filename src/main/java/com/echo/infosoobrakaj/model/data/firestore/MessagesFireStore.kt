/*
 * Reads, writes and watches chat messages in a Firestore collection, and adds each document it
 * reads to a counter in the preference store. getAllMessages pages backwards in time: pass null
 * for the newest page, then an older message's timestamp to fetch the page before it.
 * listenForNewMessages keeps one live registration in snapshotListener and replaces any earlier
 * one until removeSnapshotListener is called. The one-shot calls return a NetworkResult.Failure
 * instead of throwing.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.toTimestamp
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.main.map.listener.NewMessagesListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import javax.inject.Named

class MessagesFireStore @Inject constructor(
    @param:Named("allMessages") private val allMessages: CollectionReference,
    @param:Named(Constants.IO_COROUTINE_SCOPE) private val scope: CoroutineScope,
    private val dataStore: PreferenceDataStore
) {

    /**
     * Holds the current registration, so a new listen call can remove the old one and events don't
     * arrive twice.
     */
    private var snapshotListener: ListenerRegistration? = null

    suspend fun getAllMessages(dateOfCreation: Timestamp?): NetworkResult<List<Message>> =
        try {
            val date = dateOfCreation ?: Timestamp.now()
            // The descending order plus whereLessThan returns up to CHAT_PAGE_SIZE messages that
            // are strictly older than date, newest first.
            val result = allMessages.orderBy("dateOfCreation", Query.Direction.DESCENDING)
                .whereLessThan("dateOfCreation", date)
                .limit(Constants.CHAT_PAGE_SIZE)
                .get()
                .await()

            
            // A null mapping throws here, and the catch below turns it into a Failure.
            val messages = result.documents.map { doc -> doc.toObject(Message::class.java)!! }

           
            // Each returned document counts as one read, so a full page adds messages.size to the
            // counter.
            NetworkResult.Success(messages).also { dataStore.incrementUserReads(messages.size) }

        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }


    suspend fun addMessage(message: Message): NetworkResult<Message> =
        try {
            // The message's own messageId is the document key, so a second call with the same id
            // overwrites the document; a null id throws and becomes a Failure.
            allMessages.document(message.messageId!!).set(message).await()
            NetworkResult.Success(message)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }

    /**
     * Listens for new messages that are added to Firestore in real time.
     * This function attaches a snapshot listener to the Firestore collection and
     * notifies the provided listener only when a new document is added.
     */
    fun listenForNewMessages(listener: NewMessagesListener, dateOfCreation: Long) {
        // Remove the previous listener to avoid duplicate events
        snapshotListener?.remove()

        // With ascending order, startAfter delivers only messages created after dateOfCreation,
        // and that holds for the first snapshot too.
        snapshotListener = allMessages
            .orderBy("dateOfCreation", Query.Direction.ASCENDING)
            // triggers only when message created after that given timestamp
            .startAfter(dateOfCreation.toTimestamp())
            .addSnapshotListener { snapshots, e ->

                if (e != null) {
                    // Errors are dropped, so the listener gets no callback for that event.
                    return@addSnapshotListener
                }
                snapshots?.documentChanges
                    ?.filter { it.type == DocumentChange.Type.ADDED }
                    ?.mapNotNull { docChange ->
                        docChange.document.toObject(Message::class.java).also {
                            // The read counter is a suspend call, so it is launched on the
                            // injected scope from this non-suspending callback.
                            scope.launch {
                                dataStore.incrementUserReads(1)
                            }
                        }
                    }?.forEach { message ->
                        listener.onMessageReceived(message)
                    }
            }
    }

    // Removes the active Firestore listener
    fun removeSnapshotListener() {
        snapshotListener?.remove()
    }

}
