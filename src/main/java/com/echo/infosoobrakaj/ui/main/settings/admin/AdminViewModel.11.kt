package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps one event list per event type and status (0 active, 1 remark, 2 inactive) and publishes
 * each through its own shared flow. Each FirebaseEventResponse field holds the backing list for
 * the flow with the matching name.
 */
class AdminViewModel : BaseViewModel() {

    // Active Radar Events
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>()

    // Remark Radar Events
    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>()

    // Inactive Radar Events
    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>()

    // Active Close Road Events
    private val _activeClosedRoadEvents = MutableSharedFlow<List<Event>>()

    // Remark Closed Road Events
    private val _remarkClosedRoadEvents = MutableSharedFlow<List<Event>>()

    // Inactive Closed Road Events
    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>()

    // Active Crash Events
    private val _activeCrashEvents = MutableSharedFlow<List<Event>>()

    // Remark Crash Events
    private val _remarkCrashEvents = MutableSharedFlow<List<Event>>()

    // Inactive Crash Events
    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>>()

    // Active Stop Events
    private val _activeStopEvents = MutableSharedFlow<List<Event>>()

    // Remark Stop Events
    private val _remarkStopEvents = MutableSharedFlow<List<Event>>()

    // Inactive Stop Events
    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>()

    // Active Radar Events

    private var activeRadarEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Remark Radar Events

    private var remarksRadarEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Inactive Radar Events
    private var inactiveRadarEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Active Close Road Events
    private var activeClosedRoadEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Remark Close Road Events
    private var remarkClosedRoadEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Inactive Close Road Events
    private var inactiveClosedRoadEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Active Crash Events
    private var activeCrashEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Remark Crash Events
    private var remarkCrashEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Inactive Crash Events
    private var inactiveCrashEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Active Stop Events
    private var activeStopEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Remark Stop Events
    private var remarkStopEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Inactive Stop Events
    private var inactiveStopEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Toggles the checkbox of the event with the given id in the list for the current
    // type and status, then emits that list.
    fun selectEvent(eventId: String) {

        showProgress(true)

        // currentType_2 and currentStatus are read inside the coroutine, so the branch is chosen
        // by their values when it runs, not when selectEvent is called.
        viewModelScope.launch {

            // There is no else branch. A type or status outside the twelve pairs below changes
            // nothing and emits nothing.
            when {
                // Every branch follows the same steps on its own list: rebuild it with the
                // matching event's checkbox flipped, replace the contents in place, then emit. To
                // add a type or status, add a backing field, a flow and a branch together.
                currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 0 -> {

                    // Every event whose eventId equals the argument is flipped, so duplicate ids
                    // all toggle together. If no id matches, the rebuilt list equals the old one
                    // and is still emitted. For example, with ids a, b and c and eventId b, only
                    // b's showCheckBox changes, from false to true or back.
                    val list =
                        activeRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    // The new list has to be built before clearing, because map reads
                    // listOfEvents. Clearing first would leave an empty list. Refilling the
                    // existing list keeps the same list object inside the response rather than
                    // assigning a new one.
                    activeRadarEvents.listOfEvents.clear()
                    activeRadarEvents.listOfEvents.addAll(list)

                    // The flow is created with no replay and no buffer. With no collectors, emit
                    // returns at once and the value is dropped. With collectors, emit suspends
                    // until each has received it.
                    _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                }

                // Status 1 is the remark list for radar events.
                currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 1 -> {

                    val list =
                        remarksRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarksRadarEvents.listOfEvents.clear()
                    remarksRadarEvents.listOfEvents.addAll(list)

                    _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                }

                // Status 2 is the inactive list for radar events.
                currentType_2 == EventTypeEnum.RADAR.typeId && currentStatus == 2 -> {

                    val list =
                        inactiveRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveRadarEvents.listOfEvents.clear()
                    inactiveRadarEvents.listOfEvents.addAll(list)

                    _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)

                }

                // BLOCK selects the closed road lists.
                currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 0 -> {
                    val list =
                        activeClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeClosedRoadEvents.listOfEvents.clear()
                    activeClosedRoadEvents.listOfEvents.addAll(list)

                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                }

                currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 1 -> {
                    val list =
                        remarkClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkClosedRoadEvents.listOfEvents.clear()
                    remarkClosedRoadEvents.listOfEvents.addAll(list)

                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                }

                currentType_2 == EventTypeEnum.BLOCK.typeId && currentStatus == 2 -> {
                    val list =
                        inactiveClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveClosedRoadEvents.listOfEvents.clear()
                    inactiveClosedRoadEvents.listOfEvents.addAll(list)

                    _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
                }

                // CRASH selects the crash lists.
                currentType_2 == EventTypeEnum.CRASH.typeId && currentStatus == 0 -> {

                    val list =
                        activeCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeCrashEvents.listOfEvents.clear()
                    activeCrashEvents.listOfEvents.addAll(list)

                    _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
                }

                currentType_2 == EventTypeEnum.CRASH.typeId && currentStatus == 1 -> {

                    val list =
                        remarkCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkCrashEvents.listOfEvents.clear()
                    remarkCrashEvents.listOfEvents.addAll(list)

                    _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                }

                currentType_2 == EventTypeEnum.CRASH.typeId && currentStatus == 2 -> {

                    val list =
                        inactiveCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveCrashEvents.listOfEvents.clear()
                    inactiveCrashEvents.listOfEvents.addAll(list)

                    _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                }

                // STOP selects the stop lists.
                currentType_2 == EventTypeEnum.STOP.typeId && currentStatus == 0 -> {

                    val list =
                        activeStopEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeStopEvents.listOfEvents.clear()
                    activeStopEvents.listOfEvents.addAll(list)

                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }

                currentType_2 == EventTypeEnum.STOP.typeId && currentStatus == 1 -> {
                    val list =
                        remarkStopEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkStopEvents.listOfEvents.clear()
                    remarkStopEvents.listOfEvents.addAll(list)

                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)

                }

                currentType_2 == EventTypeEnum.STOP.typeId && currentStatus == 2 -> {
                    val list =
                        inactiveStopEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveStopEvents.listOfEvents.clear()
                    inactiveStopEvents.listOfEvents.addAll(list)

                    _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                }
            }
        }

        showProgress(false)

    }
}
