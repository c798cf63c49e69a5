package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds admin event lists for four event types (radar, block, crash, stop), each split by status:
 * 0 active, 1 remarks, 2 inactive.
 */
class AdminViewModel : BaseViewModel() {

    /**
     * Each list has a flow paired with a lateinit response holding its backing list. Select-all
     * changes the response's list and then pushes that same list through the paired flow.
     */
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The
     * select-all branch for a type and status needs its response assigned first.
     */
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

    /**
     * Marks every event in the list for the current type and status (0 active, 1 remarks,
     * 2 inactive) as selected and emits the updated list to its matching flow.
     */
    fun selectAllEvents() {
        showProgress(true)
        // The type and status are read when the coroutine runs, not when this method is called. If
        // no type and status pair matches, nothing is changed or emitted.
        viewModelScope.launch {
            if (getCurrentType_2() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 0) {
                // The selected copies are built before the clear below. Clearing first would leave
                // map with an empty list, and every event would be lost.
                val collectedRadarEvents =
                    activeRadarEvents.listOfEvents.map { it.copy(selected = true) }
                // The list is refilled in place rather than replaced, so anything else holding
                // this list object sees the selected events.
                activeRadarEvents.listOfEvents.clear()
                activeRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                // With the default MutableSharedFlow settings (no replay, no buffer), this emit is
                // dropped if nobody is collecting. If collectors are present, it suspends until
                // each one has received the list.
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 1
            ) {
                val collectedRadarEvents =
                    remarksRadarEvents.listOfEvents.map { it.copy(selected = true) }
                remarksRadarEvents.listOfEvents.clear()
                remarksRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 2
            ) {
                val collectedRadarEvents =
                    inactiveRadarEvents.listOfEvents.map { it.copy(selected = true) }
                inactiveRadarEvents.listOfEvents.clear()
                inactiveRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 0
            ) {
                val collectedClosedRoadEvents =
                    activeClosedRoadEvents.listOfEvents.map { it.copy(selected = true) }
                activeClosedRoadEvents.listOfEvents.clear()
                activeClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 1
            ) {
                val collectedClosedRoadEvents =
                    remarkClosedRoadEvents.listOfEvents.map { it.copy(selected = true) }
                remarkClosedRoadEvents.listOfEvents.clear()
                remarkClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 2
            ) {
                val collectedClosedRoadEvents =
                    inactiveClosedRoadEvents.listOfEvents.map { it.copy(selected = true) }
                inactiveClosedRoadEvents.listOfEvents.clear()
                inactiveClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 0
            ) {
                val collectedCrashEvents =
                    activeCrashEvents.listOfEvents.map { it.copy(selected = true) }
                activeCrashEvents.listOfEvents.clear()
                activeCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 1
            ) {
                val collectedCrashEvents =
                    remarkCrashEvents.listOfEvents.map { it.copy(selected = true) }
                remarkCrashEvents.listOfEvents.clear()
                remarkCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 2
            ) {
                val collectedCrashEvents =
                    inactiveCrashEvents.listOfEvents.map { it.copy(selected = true) }
                inactiveCrashEvents.listOfEvents.clear()
                inactiveCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 0
            ) {
                val collectedStopEvents =
                    activeStopEvents.listOfEvents.map { it.copy(selected = true) }
                activeStopEvents.listOfEvents.clear()
                activeStopEvents.listOfEvents.addAll(collectedStopEvents)
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 1
            ) {
                // Same copy, clear and refill order as the other branches. Only the local name
                // differs.
                val collections = remarkStopEvents.listOfEvents.map { it.copy(selected = true) }
                remarkStopEvents.listOfEvents.clear()
                remarkStopEvents.listOfEvents.addAll(collections)
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            } else if (getCurrentType_2() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 2
            ) {
                val collections = inactiveStopEvents.listOfEvents.map { it.copy(selected = true) }
                inactiveStopEvents.listOfEvents.clear()
                inactiveStopEvents.listOfEvents.addAll(collections)
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }
        // launch returns without waiting for its coroutine, so this runs right after the coroutine
        // is started, possibly before the emit above has happened.
        showProgress(false)
    }

}
