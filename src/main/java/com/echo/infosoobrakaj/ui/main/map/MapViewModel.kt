/*
 * Drives the map screen: coroutines in viewModelScope call the map, message and city repositories
 * and publish the results through flows that the map fragment collects. Most loads wrap the call
 * in showProgress(true/false). A new event is built as the draft held in currentEvent:
 * createLocalEvent starts it, and updateEventNote or updateEventType revise it before createEvent
 * sends it. A successful create or update also posts a chat message and stores the event's active
 * form locally when toActiveEvent yields one. City search filters a given name list by Latin and
 * Macedonian Cyrillic prefixes, and tooClose rejects a new point near an active event of the same
 * type.
 */
package com.echo.infosoobrakaj.ui.main.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.toActiveEvent
import com.echo.infosoobrakaj.model.local.getUserName
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.CityRepository
import com.echo.infosoobrakaj.model.repository.MapRepository
import com.echo.infosoobrakaj.model.repository.MessagesRepository
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.generateUniqueId
import com.echo.infosoobrakaj.shared.helpers.utils.isEventActive
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.listener.NewEventListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint
import com.belviza.latintocyrillic.Alphabet
import com.belviza.latintocyrillic.LatinCyrillicFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * dataStore is kept here and also handed to BaseViewModel.
 */
class MapViewModel @Inject constructor(
    private val mapRepository: MapRepository,
    private val messagesRepository: MessagesRepository,
    private val cityRepository: CityRepository,
    private val dataStore: PreferenceDataStore
) : BaseViewModel(dataStore) {

    /**
     * A MutableSharedFlow with no replay drops any list emitted while nothing collects, so the
     * fragment must be collecting before getLocalEvents runs. The remote list below works the same
     * way.
     */
    private val _localEventList = MutableSharedFlow<List<Event>>()
    val getLocalEventList: SharedFlow<List<Event>> = _localEventList

    private val _remoteEventList = MutableSharedFlow<List<Event>>()
    val getRemoteEventList: SharedFlow<List<Event>> = _remoteEventList

    /**
     * Starts at null and keeps the last created or updated event for new collectors. As a
     * StateFlow, assigning an Event equal to the current one does not notify collectors again.
     */
    private val _newEvent = MutableStateFlow<Event?>(null)
    val getNewEvent: StateFlow<Event?> = _newEvent

    /**
     * Carries the id of an event that updateCreatedEvent has replaced, so the old entry can be
     * removed from the local list.
     */
    private val _eventToDeleteFromLocalList = MutableSharedFlow<String>()
    val eventToDeleteFromLocalList: SharedFlow<String> = _eventToDeleteFromLocalList

    /**
     * Nullable because getAllAdvertisements emits null when a successful result carries no list.
     */
    private val _advertisementList = MutableSharedFlow<List<Advertisement>?>()
    val getAdvertisementList: SharedFlow<List<Advertisement>?> = _advertisementList

    private val _cityList = MutableStateFlow<List<String>>(emptyList())
    val getCityList: StateFlow<List<String>> = _cityList

    /**
     * The newest event by createdAt from the last getAllEvents fetch; it is only written by
     * setTemporaryLastEvent.
     */
    private var temporaryLastEvent: Event? = null

    /**
     * Draft used by createEvent; each builder method replaces it with a new copy instead of
     * changing it in place.
     */
    private var currentEvent = Event()

    private val _city = MutableSharedFlow<City>()
    val getCity: SharedFlow<City> = _city

    private val _cityPointWithoutLocation = MutableSharedFlow<City>()
    val getCityPointWithoutLocation: SharedFlow<City> = _cityPointWithoutLocation

    private val _latinToCyrillic = MutableSharedFlow<String>()
    val getLatinToCyrillic: SharedFlow<String> = _latinToCyrillic

    private val _openSearchView = MutableStateFlow(false)
    val getOpenSearchView: StateFlow<Boolean> = _openSearchView

    fun getLocalEvents() {
        viewModelScope.launch {
            showProgress(true)
            val result = mapRepository.getLocalEvents()
            if (result is NetworkResult.Success) {
                // Nulls are dropped, and a null result becomes an empty list, so collectors still
                // get an emission on success.
                val list = result.result?.filterNotNull() ?: emptyList()
                _localEventList.emit(list)
            }
            // On failure nothing is emitted, but the progress indicator is still cleared.
            showProgress(false)
        }
    }

    fun getAllEvents() {
        viewModelScope.launch {
            showProgress(true)
            val result = mapRepository.getAllEvents()
            if (result is NetworkResult.Success) {
                // Sorting ascending by createdAt and taking the last item gives the newest event:
                // for two events created at t1 < t2 it picks the t2 one. An empty or null list
                // yields null.
                val lastEvent = result.result?.sortedBy {it.createdAt}?.lastOrNull()
                Log.d("LAST_EVENT", "getAllEvents: $lastEvent")
                setTemporaryLastEvent(lastEvent)
                // Unlike the local list, this list is emitted without removing null entries.
                _remoteEventList.emit(result.result ?: emptyList())
            }
            showProgress(false)
        }
    }

    fun confirmEvent(eventId: String) {
        viewModelScope.launch {
            mapRepository.confirmEvent(eventId)
        }
    }

    fun declineEvent(eventId: String) {
        viewModelScope.launch {
            mapRepository.declineEvent(eventId)
        }
    }

    fun deleteEventLocally(eventId: String) {
        viewModelScope.launch {
            mapRepository.deleteEventLocally(eventId)
        }
    }

    fun deleteEvent(eventId: String, deleted: Boolean) {
        viewModelScope.launch {
            showProgress(true)
            mapRepository.deleteEvent(eventId, deleted)
            showProgress(false)
        }
    }

    fun createEvent(note: String?) {
        viewModelScope.launch {
            // With no signed-in user, result stays null and nothing below runs. The note is
            // applied to a copy, so the draft itself keeps its old note.
            val result = user?.uid?.let { userId ->
                val event = currentEvent.copy(note = note)
                mapRepository.createEvent(event, userId)
            }
            if (result is NetworkResult.Success) {
                // The chat message is sent only when the draft has a type.
                currentEvent.type?.let { addMessage(note, it) }
                _newEvent.value = result.result
                result.result?.let { event ->
                    val activeEvent = event.toActiveEvent()
                    activeEvent?.let { mapRepository.insertActiveEvent(it) }
                }
            }
        }
    }

    fun createRadarEvent(point: GeoPoint, note: String?, eventType: String) {
        viewModelScope.launch {
            // createLocalEvent also replaces currentEvent, so the later updateEventNote and
            // updateEventType calls act on this radar event.
            val result = user?.uid?.let { userId ->
                val event = createLocalEvent(point, note, eventType)
                mapRepository.createEvent(event, userId)
            }
            if (result is NetworkResult.Success) {
                addMessage(note, eventType)
                _newEvent.value = result.result
                result.result?.let { event ->
                    val activeEvent = event.toActiveEvent()
                    activeEvent?.let { mapRepository.insertActiveEvent(it) }
                }
            }
        }
    }

    fun createLocalEvent(point: GeoPoint, note: String?, eventType: String) : Event {
        val user = this.user?.uid
        val createdAt = Timestamp.now()
        val edited = Timestamp.now()
        val eventId = generateUniqueId()
        // Arguments are positional. Counters start at 0, flags start at false, and createdAt and
        // edited come from two separate Timestamp.now() calls, so they can differ slightly.
        currentEvent = Event(eventId, user, 0, createdAt, edited, 0, false, point, note, eventType, null, false, false)
        return currentEvent
    }

    /**
     * Returns the revised draft so the caller can show it without reading currentEvent.
     */
    fun updateEventNote(note: String?): Event {
        currentEvent = currentEvent.copy(note = note)
        return currentEvent
    }

    fun updateEventType(eventType: String): Event {
        currentEvent = currentEvent.copy(type = eventType)
        return currentEvent
    }

    fun updateCreatedEvent(eventId: String?, note: String, eventType: String, event: Event) {
        viewModelScope.launch {
            showProgress(true)
            // Any non-success result clears progress and ends the coroutine without touching a
            // flow or sending a message.
            val result = mapRepository.updateCreatedEvent(eventId, note, eventType, event)
            if (result !is NetworkResult.Success) {
                showProgress(false)
                return@launch
            }
            if (eventId != null) {
                // The old id is emitted before _newEvent is set, so collectors can remove the old
                // entry before the updated one arrives.
                _eventToDeleteFromLocalList.emit(eventId)
            }
            _newEvent.value = result.result
            addMessage(note, eventType)
            result.result?.let { updatedEvent ->
                val activeEvent = updatedEvent.toActiveEvent()
                activeEvent?.let { mapRepository.insertActiveEvent(it) }
            }
            showProgress(false)
        }
    }

    fun getAllAdvertisements() {
        viewModelScope.launch {
            showProgress(true)
            val result = mapRepository.getAdvertisements()
            if (result is NetworkResult.Success) {
                val list = result.result?.filterNotNull()
                _advertisementList.emit(list)
            }
            showProgress(false)
        }
    }

    /**
     * The note is trimmed. With no user, the uid and name fields are null. The send runs in its
     * own coroutine, so callers do not wait for it.
     */
    private fun addMessage(note: String?, eventType: String) {
        val user = this.user
        val message = Message(
            Timestamp.now(),
            eventType,
            note?.trim(),
            generateUniqueId(),
            user?.uid,
            user?.getUserName()
        )
        viewModelScope.launch {
            messagesRepository.addMessage(message)
        }
    }

    /**
     * Empty input leaves _cityList unchanged. Otherwise a city matches if its lowercased name
     * starts with the lowercased input as typed, or with that input turned into Cyrillic, or into
     * Latin. For example, "Ab" becomes "ab" and matches "Abc" through the plain prefix. The
     * matches are then sorted alphabetically.
     */
    fun filterCities(newText: String, cityList: List<String>) {
        if (newText.isNotEmpty()) {
            viewModelScope.launch {
                val cyrillic = LatinCyrillicFactory.create(Alphabet.Macedonian)
                val searchText = newText.lowercase()
                // The input is lowercased before it is transliterated, and the transliterations
                // are recomputed for each city checked.
                _cityList.value = cityList.filter { it.lowercase().startsWith(cyrillic.latinToCyrillic(searchText))
                        || it.lowercase().startsWith(cyrillic.cyrillicToLatin(searchText))
                        || it.lowercase().startsWith(searchText)
                }.sortedBy { it }
            }
        }
    }

    /**
     * Empty input emits nothing. Otherwise the whole text is emitted after converting it from
     * Latin to Macedonian Cyrillic.
     */
    fun latinToCyrillic(newText: String) {
        if (newText.isNotEmpty()) {
            viewModelScope.launch {
                val cyrillic = LatinCyrillicFactory.create(Alphabet.Macedonian)
                _latinToCyrillic.emit(cyrillic.latinToCyrillic(newText))
            }
        }
    }

    // True when an active event of the same type lies within half a kilometre of the point
    fun tooClose(eventList: List<Event>, eventType: String, point: GeoPoint): Boolean {
        // Only events that are active and share the type are checked. point!! throws if one of
        // them has no point.
        val activeEventsWithType = eventList.filter { it.isEventActive() && it.type == eventType }
        for (event in activeEventsWithType) {
            val distance = calculateDistanceInKilometers(event.point!!, point)
            // The bound is inclusive: an event exactly 0.5 km away counts as too close.
            if (distance <= 0.5) {
                return true
            }
        }
        return false
    }

    // Haversine great-circle distance, using a mean Earth radius of 6371 km
    private fun calculateDistanceInKilometers(point1: GeoPoint, point2: GeoPoint): Double {
        val lat1 = Math.toRadians(point1.latitude)
        val lon1 = Math.toRadians(point1.longitude)
        val lat2 = Math.toRadians(point2.latitude)
        val lon2 = Math.toRadians(point2.longitude)

        val dlat = lat2 - lat1
        val dlon = lon2 - lon1

        // a is the haversine of the central angle between the points, and c is that angle in
        // radians. For two points on one meridian, c equals the latitude difference in radians.
        val a = sin(dlat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dlon / 2).pow(2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return c * Constants.EARTH_RADIUS
    }

    /**
     * Emitting to a StateFlow sets its value, so sending the state it already holds does not
     * notify collectors again.
     */
    fun setSearchViewState(showSearchView: Boolean) {
        viewModelScope.launch {
            _openSearchView.emit(showSearchView)
        }
    }

    fun getCityById(cityId: String?) {
        viewModelScope.launch {
            showProgress(true)
            // A null cityId skips the lookup, so nothing is emitted, though progress is still
            // toggled.
            val result = cityId?.let { cityRepository.getCityById(it) }
            if (result is NetworkResult.Success) {
                _city.emit(result.result)
            }
            showProgress(false)
        }
    }

    /**
     * Makes the same lookup as getCityById but publishes the result on a separate flow, so
     * collectors can tell the two requests apart.
     */
    fun getCityByIdWithoutLocation(cityId: String?) {
        viewModelScope.launch {
            showProgress(true)
            val result = cityId?.let { cityRepository.getCityById(it) }
            if (result is NetworkResult.Success) {
                _cityPointWithoutLocation.emit(result.result)
            }
            showProgress(false)
        }
    }

    private fun setTemporaryLastEvent(event: Event?) {
        temporaryLastEvent = event
    }

    private fun getLastEvent() = temporaryLastEvent

    fun listenForNewEvents(listener: NewEventListener) {
        viewModelScope.launch {
            // Uses the time of this call as the timestamp passed to the repository, so each call
            // passes its own starting time.
            val lastEvent = Timestamp.now()
            mapRepository.listenForNewEvents(listener, lastEvent)
        }
    }

    /**
     * Runs synchronously, without a coroutine, and ends the event listening started by
     * listenForNewEvents.
     */
    fun removeMessageSnapshotListener() {
        mapRepository.removeEventSnapshotListener()
    }

    /**
     * Each collect function suspends for as long as its delegate does. Some delegate to the
     * fragment's own observe method, and others pass the fragment to an observe function.
     */
    suspend fun collectPinRepresentation(fragment: MapFragment) = fragment.observePinRepresentation()
    suspend fun collectPinRemoteRepresentation(fragment: MapFragment) = fragment.observePinRemoteRepresentation()
    suspend fun collectPinUpdates(fragment: MapFragment) = observePinUpdates(fragment)
    suspend fun collectAdvertisements(fragment: MapFragment) = observeAdvertisements(fragment)
    suspend fun collectCities(fragment: MapFragment) = observeCities(fragment)
    suspend fun collectLoggedUserCity(fragment: MapFragment) = fragment.observeLoggedUserCity()
    suspend fun collectLoggedUserCityWithoutLocation(fragment: MapFragment) = fragment.observeLoggedUserCityWithoutLocation()
    suspend fun collectLatinToCyrillic(fragment: MapFragment) = observeLatinToCyrillic(fragment)
    suspend fun collectDeleteOldUpdatedEvent(fragment: MapFragment) = observeDeleteOldUpdatedEvent(fragment)
    suspend fun collectOpenSearchView(fragment: MapFragment) = fragment.observeOpenSearchView()

}
