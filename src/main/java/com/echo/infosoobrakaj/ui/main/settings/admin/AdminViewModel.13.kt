package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds one replayed event list per event type and status, and the admin screen's close-button and
 * checkbox state.
 */
class AdminViewModel : BaseViewModel() {

    /**
     * Each flow has a replay of one, so a collector that subscribes later still receives the last
     * list emitted for its type and status.
     */
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>(1)
    /**
     * Read without a check by the methods below, so it must be assigned before they run.
     */
    private lateinit var activeRadarEvents: FirebaseEventResponse

    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var remarksRadarEvents: FirebaseEventResponse

    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var inactiveRadarEvents: FirebaseEventResponse

    private val _activeClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var activeClosedRoadEvents: FirebaseEventResponse

    private val _remarkClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var remarkClosedRoadEvents: FirebaseEventResponse

    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var inactiveClosedRoadEvents: FirebaseEventResponse

    private val _activeCrashEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var activeCrashEvents: FirebaseEventResponse

    private val _remarkCrashEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var remarkCrashEvents: FirebaseEventResponse

    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var inactiveCrashEvents: FirebaseEventResponse

    private val _activeStopEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var activeStopEvents: FirebaseEventResponse

    private val _remarkStopEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var remarkStopEvents: FirebaseEventResponse

    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>(1)
    private lateinit var inactiveStopEvents: FirebaseEventResponse

    private val showCloseButton = MutableLiveData<Boolean>()
    private val hideCheckBoxes = MutableLiveData<Boolean>()
    /**
     * Remembered so that resetSelectedEvents acts on the list last chosen here. The empty start
     * value matches no branch, so a reset before any selection emits nothing.
     */
    private var currentType = ""
    private var currentStatus = 0

    /**
     * Status 0, 1 and 2 pick the active, remark and inactive list of the given type. Any other
     * combination emits nothing, but the checkbox and close-button updates below still happen.
     */
    fun setSelectedEvents(type: String, status: Int) {
        currentType = type
        currentStatus = status
        showProgress(true)
        // The emission runs in a coroutine. The calls after this block do not wait for it.
        viewModelScope.launch {
            if (type == EventTypeEnum.RADAR.typeId && status == 0) {
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.RADAR.typeId && status == 1) {
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.RADAR.typeId && status == 2) {
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.BLOCK.typeId && status == 0) {
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            }else if (type == EventTypeEnum.BLOCK.typeId && status == 1) {
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            }else if (type == EventTypeEnum.BLOCK.typeId && status == 2) {
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            }  else if (type == EventTypeEnum.CRASH.typeId && status == 0) {
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.CRASH.typeId && status == 1) {
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.CRASH.typeId && status == 2) {
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == 0) {
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == 1) {
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == 2) {
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }
        // Shows the checkboxes while a list is selected; resetSelectedEvents hides them again.
        hideCheckBoxes(false)
        showNavigationCloseButton(true)
        showProgress(false)
    }

    /**
     * Clears the selection flag on every event of the list last chosen in setSelectedEvents.
     */
    fun resetSelectedEvents() {
        showProgress(true)
        viewModelScope.launch {
            // Replace every event of the current list with a copy that is no longer selected
            if (currentType == EventTypeEnum.RADAR.typeId && currentStatus == 0) {
                // The list is refilled in place rather than replaced, so the FirebaseEventResponse
                // keeps the same list object. Emitting that same instance still reaches
                // collectors, because a SharedFlow does not skip values equal to the previous one.
                val temp = activeRadarEvents.listOfEvents.map { it.copy(isSelected = false) }
                activeRadarEvents.listOfEvents.clear()
                activeRadarEvents.listOfEvents.addAll(temp)
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (currentType == EventTypeEnum.RADAR.typeId && currentStatus == 1) {
                val temp = remarksRadarEvents.listOfEvents.map { it.copy(isSelected = false) }
                remarksRadarEvents.listOfEvents.clear()
                remarksRadarEvents.listOfEvents.addAll(temp)
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (currentType == EventTypeEnum.RADAR.typeId && currentStatus == 2) {
                val temp = inactiveRadarEvents.listOfEvents.map { it.copy(isSelected = false) }
                inactiveRadarEvents.listOfEvents.clear()
                inactiveRadarEvents.listOfEvents.addAll(temp)
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (currentType == EventTypeEnum.BLOCK.typeId && currentStatus == 0) {
                val temp = activeClosedRoadEvents.listOfEvents.map { it.copy(isSelected = false) }
                activeClosedRoadEvents.listOfEvents.clear()
                activeClosedRoadEvents.listOfEvents.addAll(temp)
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.BLOCK.typeId && currentStatus == 1) {
                val temp = remarkClosedRoadEvents.listOfEvents.map { it.copy(isSelected = false) }
                remarkClosedRoadEvents.listOfEvents.clear()
                remarkClosedRoadEvents.listOfEvents.addAll(temp)
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.BLOCK.typeId && currentStatus == 2) {
                val temp = inactiveClosedRoadEvents.listOfEvents.map { it.copy(isSelected = false) }
                inactiveClosedRoadEvents.listOfEvents.clear()
                inactiveClosedRoadEvents.listOfEvents.addAll(temp)
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            }  else if (currentType == EventTypeEnum.CRASH.typeId && currentStatus == 0) {
                val temp = activeCrashEvents.listOfEvents.map { it.copy(isSelected = false) }
                activeCrashEvents.listOfEvents.clear()
                activeCrashEvents.listOfEvents.addAll(temp)
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.CRASH.typeId && currentStatus == 1) {
                val temp = remarkCrashEvents.listOfEvents.map { it.copy(isSelected = false) }
                remarkCrashEvents.listOfEvents.clear()
                remarkCrashEvents.listOfEvents.addAll(temp)
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.CRASH.typeId && currentStatus == 2) {
                val temp = inactiveCrashEvents.listOfEvents.map { it.copy(isSelected = false) }
                inactiveCrashEvents.listOfEvents.clear()
                inactiveCrashEvents.listOfEvents.addAll(temp)
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.STOP.typeId && currentStatus == 0) {
                val temp = activeStopEvents.listOfEvents.map { it.copy(isSelected = false) }
                activeStopEvents.listOfEvents.clear()
                activeStopEvents.listOfEvents.addAll(temp)
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.STOP.typeId && currentStatus == 1) {
                val temp = remarkStopEvents.listOfEvents.map { it.copy(isSelected = false) }
                remarkStopEvents.listOfEvents.clear()
                remarkStopEvents.listOfEvents.addAll(temp)
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            }else if (currentType == EventTypeEnum.STOP.typeId && currentStatus == 2) {
                val temp = inactiveStopEvents.listOfEvents.map { it.copy(isSelected = false) }
                inactiveStopEvents.listOfEvents.clear()
                inactiveStopEvents.listOfEvents.addAll(temp)
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }

        hideCheckBoxes(true)
        showNavigationCloseButton(false)
        showProgress(false)
    }

    /**
     * postValue may be called from any thread. If several values are posted before the main thread
     * delivers them, observers receive only the last one.
     */
    fun showNavigationCloseButton(show: Boolean) {
        showCloseButton.postValue(show)
    }

    /**
     * The argument is posted unchanged to the hideCheckBoxes LiveData, so true hides the
     * checkboxes.
     */
    fun hideCheckBoxes(show: Boolean) {
        hideCheckBoxes.postValue(show)
    }

    /**
     * Orders events by datumVnosa in descending order. For values 1 and 2, compare returns
     * 2.compareTo(1) = 1, so the event with 2 comes first.
     */
    private class SortByTime : Comparator<Event> {
        override fun compare(p0: Event, p1: Event): Int {
            // When the second event has no datumVnosa, the result is -1, which places the first
            // event ahead of it.
            return (p1.datumVnosa?.compareTo((p0.datumVnosa)) ?: -1)
        }
    }
}
