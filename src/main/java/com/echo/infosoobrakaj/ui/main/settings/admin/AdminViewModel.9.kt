package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AdminViewModel(private val settingsRepository: SettingsRepository) : BaseViewModel() {

    /**
     * One flow and one cached response per event type and status, twelve pairs in all. The
     * deletion branches below must address the matching pair.
     */
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>()
    private lateinit var activeRadarEvents: FirebaseEventResponse
    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>()
    private lateinit var remarksRadarEvents: FirebaseEventResponse
    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>()
    private lateinit var inactiveRadarEvents: FirebaseEventResponse

    private val _activeClosedRoadEvents = MutableSharedFlow<List<Event>>()
    private lateinit var activeClosedRoadEvents: FirebaseEventResponse
    private val _remarkClosedRoadEvents = MutableSharedFlow<List<Event>>()
    private lateinit var remarkClosedRoadEvents: FirebaseEventResponse
    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>()
    private lateinit var inactiveClosedRoadEvents: FirebaseEventResponse

    private val _activeCrashEvents = MutableSharedFlow<List<Event>>()
    private lateinit var activeCrashEvents: FirebaseEventResponse
    private val _remarkCrashEvents = MutableSharedFlow<List<Event>>()
    private lateinit var remarkCrashEvents: FirebaseEventResponse
    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>>()
    private lateinit var inactiveCrashEvents: FirebaseEventResponse

    private val _activeStopEvents = MutableSharedFlow<List<Event>>()
    private lateinit var activeStopEvents: FirebaseEventResponse
    private val _remarkStopEvents = MutableSharedFlow<List<Event>>()
    private lateinit var remarkStopEvents: FirebaseEventResponse
    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>()
    private lateinit var inactiveStopEvents: FirebaseEventResponse

    private val _successfullyDeletedEvent = MutableSharedFlow<NetworkResult<Boolean>>()

    fun deleteSingleEvent(event: Event) {
        showProgress(true)
        viewModelScope.launch {
            // Drop the event from the cached list matching the current type and status
            when {
                // Status 0, 1 and 2 pick the active, remark and inactive cache for the current
                // type. If no pair matches, no cache changes, but the remote delete below still
                // runs.
                getCurrentType_2() == EventTypeEnum.RADAR.typeId && currentStatus == 0 -> {
                    // Each lateinit response must be loaded before a delete in its type and
                    // status. Reading it earlier throws UninitializedPropertyAccessException.
                    // removeIf matches on eventId, so every copy with that id goes, and an id not
                    // in the list leaves it unchanged.
                    activeRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    // The same mutated list instance is emitted, not a copy. With no replay, a
                    // collector that subscribes later never gets this value.
                    _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.RADAR.typeId && currentStatus == 1 -> {
                    remarksRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.RADAR.typeId && currentStatus == 2 -> {
                    inactiveRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.BLOCK.typeId && currentStatus == 0 -> {
                    activeClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.BLOCK.typeId && currentStatus == 1 -> {
                    remarkClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.BLOCK.typeId && currentStatus == 2 -> {
                    inactiveClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.CRASH.typeId && currentStatus == 0 -> {
                    activeCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.CRASH.typeId && currentStatus == 1 -> {
                    remarkCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.CRASH.typeId && currentStatus == 2 -> {
                    inactiveCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.STOP.typeId && currentStatus == 0 -> {
                    activeStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.STOP.typeId && currentStatus == 1 -> {
                    remarkStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                }
                getCurrentType_2() == EventTypeEnum.STOP.typeId && currentStatus == 2 -> {
                    inactiveStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                }
            }
            // The cached list is pruned and emitted before the repository call finishes, so the
            // list updates ahead of the result. The delete result goes out on its own flow, and
            // nothing here puts the event back on failure. A null eventId throws here, after the
            // local removal has already happened.
            _successfullyDeletedEvent.emit(settingsRepository.deleteEvent(event.eventId!!, true))
        }
        showProgress(false)
    }

    /**
     * Only deletes remotely. It touches no cache and no flow, and the repository result is
     * dropped.
     */
    private fun deleteEvent(event: Event) {
        showProgress(true)
        viewModelScope.launch {
            settingsRepository.deleteEvent(event.eventId!!, true)
        }
        showProgress(false)
    }
}
