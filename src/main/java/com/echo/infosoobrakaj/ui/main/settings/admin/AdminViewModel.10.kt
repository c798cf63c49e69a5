package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AdminViewModel: BaseViewModel() {

	/**
	 * Set only by setBottomReach; nothing here sets it back to false.
	 */
	private var isBottomReached = false

	/**
	 * Each type has a flow and a lateinit response for each of the three statuses. The flow
	 * publishes the list and the response holds it. Reading a response before it is assigned
	 * throws UninitializedPropertyAccessException.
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

	// Deletes the checked events of the current type and status (0 active, 1 remark, 2 inactive)
	// and publishes the remaining list.
	fun deleteSelected() {
		showProgress(true)
		viewModelScope.launch {
			// At most one branch matches. Any other type and status pair leaves every list
			// untouched and emits nothing.
			if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 0) {
				// Checked events are deleted before removeIf drops them from the list. Swapping
				// these two steps would leave no checked events to delete.
				activeRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				// removeIf changes listOfEvents in place, so the list must be mutable, and
				// afterwards the stored response holds only unchecked events.
				activeRadarEvents.listOfEvents.removeIf { it.showCheckBox }
				// Emits the same list instance that was just edited. With no replay, only
				// collectors subscribed at this moment receive it.
				_activeRadarEvents.emit(activeRadarEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 1) {
				remarksRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				remarksRadarEvents.listOfEvents.removeIf { it.showCheckBox }
				_remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == 2) {
				inactiveRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				inactiveRadarEvents.listOfEvents.removeIf { it.showCheckBox }
				_inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 0) {
				activeClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				activeClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
				_activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 1) {
				remarkClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				remarkClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
				_remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == 2) {
				inactiveClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				inactiveClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
				_inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 0) {
				activeCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				activeCrashEvents.listOfEvents.removeIf { it.showCheckBox }
				_activeCrashEvents.emit(activeCrashEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 1) {
				remarkCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				remarkCrashEvents.listOfEvents.removeIf { it.showCheckBox }
				_remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == 2) {
				inactiveCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				inactiveCrashEvents.listOfEvents.removeIf { it.showCheckBox }
				_inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 0) {
				activeStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				activeStopEvents.listOfEvents.removeIf { it.showCheckBox }
				_activeStopEvents.emit(activeStopEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 1) {
				remarkStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				remarkStopEvents.listOfEvents.removeIf { it.showCheckBox }
				_remarkStopEvents.emit(remarkStopEvents.listOfEvents)
			} else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == 2) {
				inactiveStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
				inactiveStopEvents.listOfEvents.removeIf { it.showCheckBox }
				_inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
			}
		}
		showProgress(false)
    }

	fun setBottomReach() {
		isBottomReached = true
	}

}
