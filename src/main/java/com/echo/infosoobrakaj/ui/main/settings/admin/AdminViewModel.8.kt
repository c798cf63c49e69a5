package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps one flow and one response per event type and status, with status 0, 1 and 2 for each of
 * four types, twelve pairs in all.
 */
class AdminViewModel : BaseViewModel() {

    // -- Radars
    private lateinit var _activeRadarEvents: MutableSharedFlow<MutableList<Event>>
    /**
     * Each response's listOfEvents is the list its paired flow emits, so removals from it show up
     * in what that flow sends next.
     */
    private lateinit var activeRadarEvents : FirebaseEventResponse
    private lateinit var _remarkRadarEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var remarksRadarEvents : FirebaseEventResponse
    private lateinit var _inactiveRadarEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var inactiveRadarEvents: FirebaseEventResponse

    // -- Close roads
    private lateinit var _activeClosedRoadEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var activeClosedRoadEvents: FirebaseEventResponse
    private lateinit var _remarkClosedRoadEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var remarkClosedRoadEvents: FirebaseEventResponse
    private lateinit var _inactiveClosedRoadEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var inactiveClosedRoadEvents: FirebaseEventResponse

    // -- Crashes
    private lateinit var _activeCrashEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var activeCrashEvents: FirebaseEventResponse
    private lateinit var _remarkCrashEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var remarkCrashEvents: FirebaseEventResponse
    private lateinit var _inactiveCrashEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var inactiveCrashEvents: FirebaseEventResponse

    // -- Stops
    private lateinit var _activeStopEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var activeStopEvents: FirebaseEventResponse
    private lateinit var _remarkStopEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var remarkStopEvents: FirebaseEventResponse
    private lateinit var _inactiveStopEvents: MutableSharedFlow<MutableList<Event>>
    private lateinit var inactiveStopEvents: FirebaseEventResponse


    /**
     * Only the pair matching currentType_2 and currentStatus is touched, and that pair's lateinit
     * fields must already be set, or Kotlin throws on access.
     */
    fun deleteOnSwipe(event: Event) {
        showProgress(true)
        viewModelScope.launch {
            if (currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 0) {
                // Matching is by id, so every entry sharing the swiped id is removed. If none
                // match, the list is unchanged but is still emitted.
                activeRadarEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 1) {
                remarksRadarEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 2) {
                inactiveRadarEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 0) {
                activeClosedRoadEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 1) {
                remarkClosedRoadEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 2) {
                inactiveClosedRoadEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.CRASH.typeId && currentStatus == 0) {
                activeCrashEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.CRASH.typeId  && currentStatus == 1) {
                remarkCrashEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.CRASH.typeId  && currentStatus == 2) {
                inactiveCrashEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.STOP.typeId  && currentStatus == 0) {
                activeStopEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.STOP.typeId && currentStatus == 1) {
                remarkStopEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            } else if (currentType_2 == EventTypeEnum.STOP.typeId && currentStatus == 2) {
                inactiveStopEvents.listOfEvents.removeIf { evt -> evt.id == event.id }
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }

            // Runs after the local emit, so collectors already see the removal before deleteEvent
            // starts, whatever it does. It also runs when no type and status branch matched.
            deleteEvent(event)
        }
        showProgress(false)
    }

}
