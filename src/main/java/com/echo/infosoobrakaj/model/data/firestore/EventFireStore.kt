/*
 * Keeps a device's view of road events (radar, stop, block, crash) in step with a Firestore
 * collection and a local Room cache, and serves paged remote lists of those events by type and
 * state. getAllEvents drives the sync: four per-type fetches copy documents created after a stored
 * cursor into Room, the deleted sync removes documents flagged deleted since that cursor, and a
 * successful result always comes from Room through loadLocalEvents with per-type age windows. The
 * public paged methods query Firestore directly, newest first, using the last event of the
 * previous page as their cursor. The write methods change counters or flags or replace an event,
 * and listenForNewEvents keeps one live listener for newly added documents. After each successful
 * Firestore read, the number of documents returned is added to a read counter in
 * PreferenceDataStore.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.data.room.convertToEvents
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.local.toActiveEvent
import com.echo.infosoobrakaj.model.local.toTimestamp
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.generateUniqueId
import com.echo.infosoobrakaj.shared.storage.EventRoomDB
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.map.listener.NewEventListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

/**
 * Most methods catch every Exception and return it as NetworkResult.Failure with the exception
 * message; deleteEventLocally and the two listener methods have no such catch.
 */
class EventFireStore @Inject constructor(
    @Named(value = "events")
    private val pinDB: CollectionReference,
    @Named(Constants.IO_COROUTINE_SCOPE)
    private val scope: CoroutineScope,
    private val dataStore: PreferenceDataStore,
    private val eventRoomDB: EventRoomDB
) {

    /**
     * Holds at most the one registration made by listenForNewEvents; a new call removes the old
     * one first.
     */
    private var snapshotListener: ListenerRegistration? = null

    companion object {
        /**
         * Page size for the paged queries. It is a Long because Query.limit takes a Long, which is
         * why the hasNext checks compare it with Int list sizes.
         */
        const val MAX_EVENTS: Long = 10
    }

    /**
     * The time helpers take seconds since the epoch, since every caller passes
     * Timestamp.now().seconds, subtract a fixed offset and set nanoseconds to zero, so each cutoff
     * falls on a whole second.
     */
    private fun oneHourAgo(timestamp: Long): Timestamp {
        return Timestamp(timestamp - Constants.ONE_HOUR, 0)
    }

    private fun twoHoursAgo(timestamp: Long): Timestamp {
        return Timestamp(timestamp - Constants.TWO_HOURS, 0)
    }

    /**
     * Age boundary for block events, used both by the closed-road paged queries and by
     * loadLocalEvents.
     */
    private fun fiveMonthsAgo(timestamp: Long): Timestamp {
        return Timestamp(timestamp - Constants.FIVE_MONTHS_IN_SECOND, 0)
    }

    private fun twelveHoursAgo(timestamp: Long): Timestamp {
        return Timestamp(timestamp - Constants.TWELVE_HOURS_IN_SECONDS, 0)
    }
    /**
     * Used only by loadLocalEvents for crash events. The crash sync fetch and the crash paged
     * queries use twelveHoursAgo, so a stored crash between eight and twelve hours old stays in
     * Room but is not returned.
     */
    private fun eightHoursAgo(timestamp: Long): Timestamp {
        return Timestamp(timestamp - Constants.EIGHT_HOURS_IN_SECONDS, 0)
    }


    /**
     * The document is written under the event's own eventId with set, which replaces any existing
     * document with that ID. A null eventId throws at the !! and comes back as Failure without any
     * write. Success wraps the object that was passed in, not a re-read copy.
     */
    suspend fun createEvent(event: Event): NetworkResult<Event> {
        return try {
            val eventId = event.eventId!!
            pinDB.document(eventId).set(event).await()
            NetworkResult.Success(event)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    //get an event and update the reads
    private suspend fun getEvent(eventId: String): NetworkResult<Event> {
        // One read is counted only when the document exists and maps to an Event. A missing
        // document yields the error_retrieve_event string resource. Being private, it is called
        // only by updateExistingEvent, to read back the document that method just wrote.
        return try {
            val snapshot = pinDB.document(eventId).get().await()
            val event = snapshot.toObject(Event::class.java)
            if (event != null) {
                //update read
                NetworkResult.Success(event).also {
                    dataStore.incrementUserReads(1)
                }
            } else {
                NetworkResult.Failure(UiText.StringResource(R.string.error_retrieve_event))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Fetches radar documents that are not deleted and were created after both the cursor and the
     * two-hour cutoff, and stores each in Room as an active event. Both bounds apply to createdAt,
     * so the later one wins. With a cursor three hours back, only the last two hours come in; with
     * a cursor thirty minutes back, only those thirty minutes do. startAfter(lastTime) is
     * positioned against the ascending createdAt order.
     */
    private suspend fun getAllActiveRadarEvents(lastTime: Timestamp?): NetworkResult<Unit> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.RADAR.typeId)
                .whereGreaterThan("createdAt", twoHoursAgo(Timestamp.now().seconds))  // Filter events within the last 2 hours
                .orderBy("createdAt", Query.Direction.ASCENDING)
                .startAfter(lastTime)
                .get()
                .await()

            // A null mapping is dropped here, and the read count below uses only the mapped
            // events.
            val events = result.documents.mapNotNull { it.toObject(Event::class.java) }

            events.forEach { event ->
                eventRoomDB.eventsDao().insertActiveEvent(event.toActiveEvent())
            }

            dataStore.incrementUserReads(events.size)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            // A failed type fetch does not stop getAllEvents from going on to the next type, but
            // it then reports the failure and keeps the cursor.
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * Same steps as the radar fetch, for stop documents, with the same two-hour cutoff.
     */
    private suspend fun getAllActiveStopEvents(lastTime: Timestamp?): NetworkResult<Unit> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.STOP.typeId)
                .whereGreaterThan("createdAt", twoHoursAgo(Timestamp.now().seconds))  // Filter events within the last 2 hours
                .orderBy("createdAt", Query.Direction.ASCENDING)
                .startAfter(lastTime)
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java) }

            events.forEach { event ->
                eventRoomDB.eventsDao().insertActiveEvent(event.toActiveEvent())
            }

            dataStore.incrementUserReads(events.size)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * Unlike the other three fetches this one has no age filter, so every non-deleted block
     * document created after the cursor is stored. Age is applied only when loadLocalEvents reads
     * Room with the five-month cutoff.
     */
    private suspend fun getAllActiveBlockEvents(lastTime: Timestamp?): NetworkResult<Unit> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.BLOCK.typeId)
                .orderBy("createdAt", Query.Direction.ASCENDING)
                .startAfter(lastTime)
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java) }

            events.forEach { event ->
                eventRoomDB.eventsDao().insertActiveEvent(event.toActiveEvent())
            }

            dataStore.incrementUserReads(events.size)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * Same steps for crash documents, with the twelve-hour cutoff on createdAt.
     */
    private suspend fun getAllActiveCrashEvents(lastTime: Timestamp?): NetworkResult<Unit> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.CRASH.typeId)
                .whereGreaterThan("createdAt", twelveHoursAgo(Timestamp.now().seconds))  // Filter events within the last 12 hours
                .orderBy("createdAt", Query.Direction.ASCENDING)
                .startAfter(lastTime)
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java) }

            events.forEach { event ->
                eventRoomDB.eventsDao().insertActiveEvent(event.toActiveEvent())
            }

            dataStore.incrementUserReads(events.size)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    //Logic for getting recently deleted events
    private suspend fun getAllDeletedEvents(lastTime: Timestamp?, now: Timestamp): NetworkResult<List<Event>> {
        // Finds documents flagged deleted whose updatedAt is after the cursor, removes their IDs
        // from Room, moves the cursor to now and returns a fresh loadLocalEvents result. Firestore
        // requires the first orderBy to be on the field of the range filter, here updatedAt.
        // loadLocalEvents returns its own NetworkResult, so a local read failure reaches the
        // caller as that Failure even though the cursor has already been saved.
        return try {
            val result = pinDB
                .orderBy("updatedAt", Query.Direction.ASCENDING)
                .whereEqualTo("deleted", true)
                .whereGreaterThan("updatedAt", lastTime)
                .get().await()


            val deletedEvents = result.documents.mapNotNull { document ->
                document.toObject(Event::class.java)
            }

            // A deleted document without an eventId throws here, before Room or the cursor is
            // touched. The whole sync then returns Failure and is retried from the old cursor.
            val eventIds = deletedEvents.map { it.eventId!! }

            // Perform DB operations on IO dispatcher
            withContext(Dispatchers.IO) {
                eventRoomDB.eventsDao().deleteLocalEvents(eventIds)
            }

            // Saved only after the local delete succeeded. If the delete throws, the old timestamp
            // stays and the deletions are retried. It is the time the sync began, so what changed
            // while it ran is fetched again next time.
            dataStore.saveLastFetchedDeletedTimestamp(now)

            val eventsList = loadLocalEvents()

            // This read count covers the deleted documents fetched, not the local events returned.
            dataStore.incrementUserReads(deletedEvents.size)

            eventsList

        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * All four active fetches and the deleted sync share one stored timestamp as their cursor.
     * Only getAllDeletedEvents or the first run moves it forward, to the time this call began.
     */
    suspend fun getAllEvents(): NetworkResult<List<Event>> {
        return try {
            // Checking the lastFetchDeletedTimestamp
            val timestamp = dataStore.getLastFetchedDeletedTimestamp().first()
            // Captured once and handed to getAllDeletedEvents, so either branch below saves this
            // same start time.
            val now = Timestamp.now()

            // Active fetches run before the deleted sync. A document created and deleted since the
            // cursor is inserted first and then removed by the sync. A failed fetch keeps the cursor.
            listOf(
                getAllActiveRadarEvents(timestamp),
                getAllActiveStopEvents(timestamp),
                getAllActiveBlockEvents(timestamp),
                getAllActiveCrashEvents(timestamp)
            ).filterIsInstance<NetworkResult.Failure>().firstOrNull()?.let { return it }

            // A null cursor marks the first run. The four fetches receive null, the deleted sync
            // is skipped and now is saved. With a cursor, the caller gets whatever
            // getAllDeletedEvents returns, including its Failure.
            if (timestamp != null) {
                // Get all deleted events
                return getAllDeletedEvents(timestamp, now)
            } else {
                // Save last-fetched-time
                dataStore.saveLastFetchedDeletedTimestamp(now)
            }
            //load local data
            loadLocalEvents()

        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Reads Room, not Firestore, so it counts no reads. Each DAO call gets a cutoff in epoch
     * milliseconds, because toDate().time converts the Timestamp. For example, with now at
     * 1,000,000 seconds and an offset of 500 seconds, the cutoff is 999,500 seconds, passed as
     * 999,500,000.
     */
    suspend fun loadLocalEvents(): NetworkResult<List<Event>> {
        return try {
            // Each line calls Timestamp.now() again, so the four cutoffs can differ by the time
            // that passes between calls.
            val fetchedRadarEvents = eventRoomDB.eventsDao().getAllActiveRadars(twoHoursAgo(Timestamp.now().seconds).toDate().time)
            val fetchedStopEvents = eventRoomDB.eventsDao().getAllActiveStop(twoHoursAgo(Timestamp.now().seconds).toDate().time)
            val fetchedRoadStopEvents = eventRoomDB.eventsDao().getAllActiveBlock(fiveMonthsAgo(Timestamp.now().seconds).toDate().time)
            val fetchedCrashEvents = eventRoomDB.eventsDao().getAllActiveCrash(eightHoursAgo(Timestamp.now().seconds).toDate().time)

            val radarEvents = fetchedRadarEvents.convertToEvents()
            val stopEvents = fetchedStopEvents.convertToEvents()
            val roadStopEvents = fetchedRoadStopEvents.convertToEvents()
            val crashEvents = fetchedCrashEvents.convertToEvents()

            // The results are joined in type order: radar, stop, block, crash. Within each group
            // the order is whatever the DAO returns.
            val joinedEvents = mutableListOf<Event>()

            joinedEvents.addAll(radarEvents)
            joinedEvents.addAll(stopEvents)
            joinedEvents.addAll(roadStopEvents)
            joinedEvents.addAll(crashEvents)

            NetworkResult.Success( joinedEvents)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Removes one event from Room only; Firestore is not touched. An exception from the DAO
     * propagates to the caller instead of becoming a Failure.
     */
    suspend fun deleteEventLocally(eventId: String) {
        withContext(Dispatchers.IO) {
            eventRoomDB.eventsDao().deleteLocalEvents(listOf(eventId))
        }
    }

    //Paged queries, starting after the given event

    suspend fun getRadarActiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        // Pass null for the first page, then the last event of the previous page for each
        // following page. The order is createdAt descending, so startAfter moves to older events;
        // a null event starts after Timestamp.now(), which yields the newest. Any event with
        // exactly the same createdAt as the cursor event is skipped by startAfter. The one-hour
        // cutoff is recomputed on each call, so the window slides between pages.
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.RADAR.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereGreaterThan("createdAt", oneHourAgo(Timestamp.now().seconds))  // Filter events within the last hour
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            // The !! makes any document that maps to null throw, so the whole page becomes Failure
            // rather than a shorter list.
            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            // hasNext is true only for a full page. With MAX_EVENTS at 10, a page of 10 reports
            // more to come and a page of 7 does not. When exactly 10 remain, the next call returns
            // an empty page with hasNext false.
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * Remark lists filter on confirmOrRejected, which updateEventConfirmations and
     * updateEventDeclines set to true. There is no age filter, so active and inactive radars are
     * mixed. With only equality filters, the createdAt order and cursor work as in the active
     * list.
     */
    suspend fun getRadarRemarkEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.RADAR.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereEqualTo("confirmOrRejected", true)  // Filter for remark events
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * Inactive means createdAt strictly before the one-hour cutoff and active means strictly
     * after, so an event created exactly on the cutoff second appears in neither list.
     */
    suspend fun getRadarInactiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.RADAR.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereLessThan("createdAt", oneHourAgo(Timestamp.now().seconds))  // Filter events before the last hour
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size == MAX_EVENTS.toInt()
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }


    /**
     * Same paging as the radar lists, for block documents, with the five-month cutoff.
     */
    suspend fun getClosedRoadActiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.BLOCK.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereGreaterThan("createdAt", fiveMonthsAgo(Timestamp.now().seconds))  // Filter events within the last five months
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun getClosedRoadRemarkEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.BLOCK.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereEqualTo("confirmOrRejected", true)  // Filter for remark events
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    /**
     * These are the block documents older than five months, which loadLocalEvents also leaves out.
     */
    suspend fun getClosedRoadInactiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.BLOCK.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereLessThan("createdAt", fiveMonthsAgo(Timestamp.now().seconds))  // Filter events older than five months
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Crash paging uses the twelve-hour boundary for both the active and the inactive list.
     */
    suspend fun getCrashActiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.CRASH.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereGreaterThan("createdAt", twelveHoursAgo(Timestamp.now().seconds))  // Filter events within the last twelve hours
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    suspend fun getCrashRemarkEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.CRASH.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereEqualTo("confirmOrRejected", true)  // Filter for remark events
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    suspend fun getCrashInactiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.CRASH.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereLessThan("createdAt", twelveHoursAgo(Timestamp.now().seconds))  // Filter events older than twelve hours
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Stop paging uses one hour, as radar does, while the stop sync fetch uses two hours.
     */
    suspend fun getStopActiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.STOP.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereGreaterThan("createdAt", oneHourAgo(Timestamp.now().seconds))  // Filter events within the last hour
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun getStopRemarkEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.STOP.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereEqualTo("confirmOrRejected", true)  // Filter for remark events
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }
    suspend fun getStopInactiveEvents(event: Event?): NetworkResult<FirebaseEventResponse> {
        return try {
            val result = pinDB.whereEqualTo("deleted", false)
                .whereEqualTo("type", EventTypeEnum.STOP.typeId)  // Filter by event type
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .whereLessThan("createdAt", oneHourAgo(Timestamp.now().seconds))  // Filter events before the last hour
                .limit(MAX_EVENTS)
                .startAfter(event?.createdAt ?: Timestamp.now())
                .get()
                .await()

            val events = result.documents.mapNotNull { it.toObject(Event::class.java)!! }
            val response = FirebaseEventResponse().copy(
                listOfEvents = events.toMutableList(),
                hasNext = events.size >= MAX_EVENTS
            )

            dataStore.incrementUserReads(events.size)

            NetworkResult.Success(response)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }



    //Logic for updating confirmations
    suspend fun updateEventConfirmations(eventId: String): NetworkResult<Boolean> {
        // FieldValue.increment adds on the server, so confirmations sent from several devices at
        // once are all counted. Firestore update fails on a missing document, which returns
        // Failure. Setting confirmOrRejected is what puts the event into the remark lists.
        return try {
            pinDB.document(eventId)
                .update(
                    mapOf(
                        "confirmations" to FieldValue.increment(1),
                        "confirmOrRejected" to true
                    )
                ).await()

            NetworkResult.Success(true)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    //Logic for updating declines
    suspend fun updateEventDeclines(eventId: String): NetworkResult<Boolean> {
        // Works the same way as updateEventConfirmations, but for declines. Both set the same
        // confirmOrRejected flag, so the remark lists cannot tell which kind of feedback an event
        // received.
        return try {
            pinDB.document(eventId)
                .update(
                    mapOf(
                        "declines" to FieldValue.increment(1),
                        "confirmOrRejected" to true
                    )
                )
                .await()

            NetworkResult.Success(true)
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    //Logic for marking an event as deleted
    suspend fun updateEventDeleted(eventId: String, deleted: Boolean?): NetworkResult<Boolean> {
        // This is a soft delete: the document stays in Firestore. Other devices'
        // getAllDeletedEvents compare the new updatedAt with their cursor, so deleted set to true
        // here removes the event from their Room caches on their next sync. The time comes from
        // the client clock, not the server. A null deleted is written as null, which matches
        // neither the true nor the false filters used in this class.
        return try {
            pinDB.document(eventId)
                .update(
                    mapOf(
                        "deleted" to deleted,
                        "updatedAt" to Timestamp.now(),
                    )
                )
                .await()

            NetworkResult.Success(true)

        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    //Logic for updating existing events
    suspend fun updateExistingEvent(
        eventId: String,
        note: String?,
        eventType: String,
        event: Event?
    ): NetworkResult<Event> {
        // Replaces the event rather than editing it. The old document is soft-deleted and removed
        // from Room, then a new document is written under a fresh ID with both counters and the
        // remark flag reset, keeping addedBy and point from event. If the set fails after the soft
        // delete, the old event stays deleted and Failure is returned.
        return try {
            val newEventId = generateUniqueId()

            pinDB
                .document(eventId)
                .update(
                    mapOf(
                        "deleted" to true,
                        "updatedAt" to Timestamp.now()
                    )
                )
                .await()

            eventRoomDB.eventsDao().deleteLocalEvents(listOf(eventId))

            // A null event leaves addedBy and point null. createdAt and updatedAt come from two
            // separate now() calls.
            val newEvent = Event(
                eventId = newEventId,
                addedBy = event?.addedBy,
                confirmations = 0,
                createdAt = Timestamp.now(),
                updatedAt = Timestamp.now(),
                declines = 0,
                deleted = false,
                point = event?.point,
                note = note,
                type = eventType,
                confirmOrRejected = false
            )

            pinDB.document(newEventId)
                .set(newEvent)
                .await()

            // Reads the new document back, counting one read, so the returned Event is what
            // Firestore stored.
            getEvent(newEventId)

        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Starts a live query for non-deleted documents created after createdAt and passes each newly
     * added one to listener. Firestore's first snapshot reports every matching document as ADDED,
     * so all existing matches are delivered once before any live additions. A document later
     * edited or flagged deleted produces MODIFIED or REMOVED, which is ignored here.
     */
    fun listenForNewEvents(listener: NewEventListener, createdAt: Long) {

        // Keeps a single registration; without this, an earlier listener would keep running
        // alongside the new one.
        snapshotListener?.remove()

        val createdAtTimestamp = createdAt.toTimestamp()

        snapshotListener = pinDB
            .orderBy("createdAt", Query.Direction.ASCENDING)
            .whereEqualTo("deleted", false)
            .startAfter(createdAtTimestamp)
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // Errors end this callback without notifying listener.
                    return@addSnapshotListener
                }

                snapshots?.documentChanges?.mapNotNull { change ->
                    when (change.type) {
                        DocumentChange.Type.ADDED -> {
                            val event = change.document.toObject(Event::class.java)

                            // Count the document read
                            scope.launch {
                                dataStore.incrementUserReads(1)
                            }

                            event
                        }

                        else -> null
                    }
                }?.forEach { event ->
                    listener.onEventReceived(event)
                }
            }
    }

    /**
     * Stops updates from the current registration. snapshotListener still refers to it, and the
     * next listenForNewEvents call removes it again before registering a new one.
     */
    fun removeSnapshotListener() {
        snapshotListener?.remove()
    }
}
