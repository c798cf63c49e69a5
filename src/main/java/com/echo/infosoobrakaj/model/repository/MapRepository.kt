/*
 * Gathers data access for the map: events and advertisements from Firestore, active events cached
 * in a Room database, and a live listener for newly created events. Most methods pass straight
 * through. createEvent alone chains two calls. The listener set up by listenForNewEvents is paired
 * with removeEventSnapshotListener, which calls the helper's removal method.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.model.data.firestore.AdvertisementFireStore
import com.echo.infosoobrakaj.model.data.firestore.EventFireStore
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.data.room.ActiveEvent
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.storage.EventRoomDB
import com.echo.infosoobrakaj.ui.main.map.listener.NewEventListener
import com.google.firebase.Timestamp
import javax.inject.Inject

class MapRepository @Inject constructor(
    private val eventRoomDB: EventRoomDB,
    private val eventFireStore: EventFireStore,
    private val userFireStore: UserFireStore,
    private val advertisementFireStore: AdvertisementFireStore
) {

    suspend fun getAllEvents(): NetworkResult<List<Event>> {
        return eventFireStore.getAllEvents()
    }

    suspend fun getLocalEvents(): NetworkResult<List<Event>> {
        return eventFireStore.loadLocalEvents()
    }

    suspend fun createEvent(event: Event, userId: String): NetworkResult<Event> {
        // The user's count of set events grows only once the event is created.
        val result = eventFireStore.createEvent(event)
        if (result is NetworkResult.Success) userFireStore.updateSetEvents(userId)
        return result
    }

    suspend fun confirmEvent(eventId: String): NetworkResult<Boolean> {
        return eventFireStore.updateEventConfirmations(eventId)
    }

    suspend fun declineEvent(eventId: String): NetworkResult<Boolean> {
        return eventFireStore.updateEventDeclines(eventId)
    }

    /**
     * Forwards the deleted flag as given, rather than always true.
     */
    suspend fun deleteEvent(eventId: String, deleted: Boolean): NetworkResult<Boolean> {
        return eventFireStore.updateEventDeleted(eventId, deleted)
    }

    /**
     * Unlike deleteEvent, this returns no result, so callers cannot see whether the local removal
     * worked.
     */
    suspend fun deleteEventLocally(eventId: String) {
        eventFireStore.deleteEventLocally(eventId)
    }

    suspend fun updateCreatedEvent(
        eventId: String?,
        note: String,
        eventType: String,
        event: Event
    ): NetworkResult<Event> {
        // eventId is nullable in the signature but is forced with !!, so passing null throws a
        // NullPointerException before Firestore is reached.
        return eventFireStore.updateExistingEvent(eventId!!, note, eventType, event)
    }

    /**
     * Returns the DAO's result as it is, which may be null.
     */
    suspend fun getLastActiveEvent(): ActiveEvent? {
        return eventRoomDB.eventsDao().getLastActiveEvent()
    }

    suspend fun insertActiveEvents(activeEvents: List<ActiveEvent>) {
        eventRoomDB.eventsDao().insertActiveEvents(activeEvents)
    }

    suspend fun insertActiveEvent(activeEvent: ActiveEvent) {
        eventRoomDB.eventsDao().insertActiveEvent(activeEvent)
    }

    suspend fun getAdvertisements(): NetworkResult<List<Advertisement>> {
       return advertisementFireStore.getAllAdvertisements()
    }

    /**
     * Converts the Timestamp to epoch milliseconds before setting up the listener. For example, a
     * timestamp 1.5 seconds past the epoch becomes 1500.
     */
    fun listenForNewEvents(listener: NewEventListener, dateOfCreation: Timestamp) {
        eventFireStore.listenForNewEvents(listener, dateOfCreation.toDate().time)
    }

    fun removeEventSnapshotListener() {
        eventFireStore.removeSnapshotListener()
    }
}
