package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdminViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val settingsRepository: SettingsRepository
) : BaseViewModel(
    dataStore = dataStore,
) {
    var isBottomReached: Boolean = false
    /**
     * Each type and status pair has its own flow and accumulated response, so switching tabs keeps
     * every list's pages and cursor separate.
     */
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>()
    val getActiveRadarEvents = _activeRadarEvents
    private var activeRadarEvents = FirebaseEventResponse()

    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>()
    val getRemarksRadarEvents = _remarkRadarEvents
    private var remarksRadarEvents = FirebaseEventResponse()

    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>()
    val getInactiveRadarEvents = _inactiveRadarEvents
    private var inactiveRadarEvents = FirebaseEventResponse()

    private val _activeClosedRoadEvents = MutableSharedFlow<List<Event>>()
    val getActiveClosedRoadEvents = _activeClosedRoadEvents
    private var activeClosedRoadEvents = FirebaseEventResponse()

    private val _remarkClosedRoadEvents = MutableSharedFlow<List<Event>>()
    val getRemarkClosedRoadEvents = _remarkClosedRoadEvents
    private var remarkClosedRoadEvents = FirebaseEventResponse()

    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>()
    val getInactiveClosedRoadEvents = _inactiveClosedRoadEvents
    private var inactiveClosedRoadEvents = FirebaseEventResponse()

    private val _activeCrashEvents = MutableSharedFlow<List<Event>>()
    val getActiveCrashEvents = _activeCrashEvents
    private var activeCrashEvents = FirebaseEventResponse()

    private val _remarkCrashEvents = MutableSharedFlow<List<Event>>()
    val getRemarkCrashEvents = _remarkCrashEvents
    private var remarkCrashEvents = FirebaseEventResponse()

    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>>()
    val getInactiveCrashEvents = _inactiveCrashEvents
    private var inactiveCrashEvents = FirebaseEventResponse()

    private val _activeStopEvents = MutableSharedFlow<List<Event>>()
    val getActiveStopEvents = _activeStopEvents
    private var activeStopEvents = FirebaseEventResponse()

    private val _remarkStopEvents = MutableSharedFlow<List<Event>>()
    val getRemarkStopEvents = _remarkStopEvents
    private var remarkStopEvents = FirebaseEventResponse()

    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>()
    val getInactiveStopEvents = _inactiveStopEvents
    private var inactiveStopEvents = FirebaseEventResponse()

    /**
     * The screen starts on radar events with status 0.
     */
    private val _currentType = MutableStateFlow(EventTypeEnum.RADAR.typeId)
    val currentType: StateFlow<String> get() = _currentType
    fun getCurrentType(): String {
        return _currentType.value
    }

    private val _currentStatus = MutableStateFlow(0)
    private fun getCurrentStatus(): Int {
        return _currentStatus.value
    }


    private val _successfullyDeletedEvent = MutableSharedFlow<NetworkResult<Boolean>>()
    val getSuccessfullyDeletedEvent = _successfullyDeletedEvent
    val showCloseButton = MutableLiveData<Boolean>()
    val hideCheckBoxes = MutableLiveData<Boolean>()

    /**
     * Type and status are stored before dispatch, so getCurrentType() reflects the latest request
     * even when no branch matches. Status 0, 1 and 2 select the active, remark and inactive lists;
     * any other value loads nothing.
     */
    fun getEventsByTypeAndStatus(type: String, status: Int) {
        _currentType.value = type
        _currentStatus.value = status

        if (type == EventTypeEnum.RADAR.typeId && status == 0)
            getActiveRadar()
        else if (type == EventTypeEnum.RADAR.typeId && status == 1)
            getRemarksRadar()
        else if (type == EventTypeEnum.RADAR.typeId && status == 2)
            getInactiveRadar()
        else if (type == EventTypeEnum.BLOCK.typeId && status == 0)
            getActiveClosedRoad()
        else if (type == EventTypeEnum.BLOCK.typeId && status == 1)
            getRemarkClosedRoad()
        else if (type == EventTypeEnum.BLOCK.typeId && status == 2)
            getInactiveClosedRoad()
        else if (type == EventTypeEnum.CRASH.typeId && status == 0)
            getActiveCrash()
        else if (type == EventTypeEnum.CRASH.typeId && status == 1)
            getRemarkCrash()
        else if (type == EventTypeEnum.CRASH.typeId && status == 2)
            getInactiveCrash()
        else if (type == EventTypeEnum.STOP.typeId && status == 0)
            getActiveStop()
        else if (type == EventTypeEnum.STOP.typeId && status == 1)
            getRemarkStop()
        else if (type == EventTypeEnum.STOP.typeId && status == 2)
            getInactiveStop()

    }

    private fun getActiveRadar() {

        viewModelScope.launch {
            showProgress(true)

            // Paging runs only while hasNext is true. When it is false the cached list is
            // re-emitted, and when it is null nothing is fetched or emitted, so only the progress
            // indicator toggles.
            if (activeRadarEvents.hasNext == true) {
                // The first page is loaded without a cursor, later pages continue after the last loaded event
                if (activeRadarEvents.listOfEvents?.isEmpty() == true) {
                    val result = settingsRepository.getRadarActive(null)
                    // On failure the list and hasNext stay as they were, so the next call retries
                    // from the same cursor.
                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.forEach {
                                activeRadarEvents.listOfEvents.add(it)
                            }
                            activeRadarEvents = activeRadarEvents.copy(hasNext = result.result?.hasNext)
                            // The emitted list is the same accumulating list each time.
                            // MutableSharedFlow() has no replay, so an emission is lost if nothing
                            // is collecting at that moment.
                            _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    // This is reset after every fetch attempt. It becomes true only once the last
                    // page has already been loaded.
                    isBottomReached = false
                } else if (activeRadarEvents.listOfEvents?.isNotEmpty() == true) {
                    // The last loaded event is the cursor, so the next page continues after it.
                    // The list must stay in load order for this to work.
                    val result =
                        settingsRepository.getRadarActive(activeRadarEvents!!.listOfEvents!!.lastOrNull())
                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.forEach {
                                activeRadarEvents.listOfEvents.add(it)
                            }
                            activeRadarEvents = activeRadarEvents.copy(hasNext = result.result?.hasNext)
                            _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    isBottomReached = false
                }
            } else if (activeRadarEvents.hasNext == false) {
                // The cached list is emitted again so a collector that switches back to this tab
                // still gets the events without a new request.
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

}
