/*
 * Keeps twelve paged lists of events, one for each pair of event type (RADAR, BLOCK, CRASH, STOP)
 * and status (ACTIVE_EVENT, REMARK_EVENT, INACTIVE_EVENT), and publishes each list through its own
 * shared flow with a replay of one. A FirebaseEventResponse holds each list's events together with
 * its hasNext flag. getEventsByTypeAndStatus records the pair and calls that pair's loader, which
 * asks SettingsRepository for the next page after the last loaded event, appends the page, stores
 * hasNext and emits. Selection and deletion methods re-read the stored type and status to choose
 * their list, so a pair must be recorded first. The single isBottomReached flag is shared by all
 * twelve lists, and two LiveData fields carry checkbox and close-button state.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this with a PreferenceDataStore and a SettingsRepository. The data store is also
 * passed on to BaseViewModel, while every request for events and every delete goes through
 * settingsRepository.
 */
@HiltViewModel
class AdminViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val settingsRepository: SettingsRepository
) : BaseViewModel(
    dataStore = dataStore,
) {
    /**
     * One flag shared by all twelve lists. A loader sets it to true when its list has hasNext ==
     * false, and back to false after a request attempt. getEventsByTypeAndStatus clears it when
     * the pair changes. For the remark and inactive radar lists it also controls loading: a
     * non-empty list gets another page only while this flag is false.
     */
    var isBottomReached: Boolean = false

    /**
     * After this call, the remark and inactive radar loaders make no request for a non-empty list
     * until the flag is set back to false, for example by getEventsByTypeAndStatus switching to a
     * different type or status.
     */
    fun setBottomReach() {
        isBottomReached = true
    }

    /**
     * Replay of 1 keeps the latest list, so a collector that subscribes later still receives it.
     * Each type and status pair has its own flow and accumulated response, so switching tabs keeps
     * every list's pages and cursor separate.
     */
    private val _activeRadarEvents = MutableSharedFlow<List<Event>>(1)
    /**
     * The public property is the mutable flow itself, not a read-only view, so anything holding it
     * can also emit. The same holds for the other eleven list flows below.
     */
    val getActiveRadarEvents = _activeRadarEvents
    /**
     * Holds every page of active radar events loaded so far, plus hasNext. The loader adds events
     * into listOfEvents and then replaces this object through copy, changing only hasNext.
     */
    private var activeRadarEvents = FirebaseEventResponse()

    /**
     * The flow is named _remarkRadarEvents and the response remarksRadarEvents, with an extra s.
     * Every method that touches the remark radar list uses both names together.
     */
    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>(1)
    val getRemarksRadarEvents = _remarkRadarEvents
    private var remarksRadarEvents = FirebaseEventResponse()

    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>(1)
    val getInactiveRadarEvents = _inactiveRadarEvents
    private var inactiveRadarEvents = FirebaseEventResponse()

    /**
     * The three closed-road lists belong to the EventTypeEnum.BLOCK type id. Every branch chain in
     * this class maps BLOCK to these fields.
     */
    private val _activeClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    val getActiveClosedRoadEvents = _activeClosedRoadEvents
    private var activeClosedRoadEvents = FirebaseEventResponse()

    private val _remarkClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    val getRemarkClosedRoadEvents = _remarkClosedRoadEvents
    private var remarkClosedRoadEvents = FirebaseEventResponse()

    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    val getInactiveClosedRoadEvents = _inactiveClosedRoadEvents
    private var inactiveClosedRoadEvents = FirebaseEventResponse()

    /**
     * The three crash lists belong to EventTypeEnum.CRASH, and their loaders hand each response to
     * a separate helper method.
     */
    private val _activeCrashEvents = MutableSharedFlow<List<Event>>(1)
    val getActiveCrashEvents = _activeCrashEvents
    private var activeCrashEvents = FirebaseEventResponse()

    private val _remarkCrashEvents = MutableSharedFlow<List<Event>>(1)
    val getRemarkCrashEvents = _remarkCrashEvents
    private var remarkCrashEvents = FirebaseEventResponse()

    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>>(1)
    val getInactiveCrashEvents = _inactiveCrashEvents
    private var inactiveCrashEvents = FirebaseEventResponse()

    /**
     * The three stop lists belong to EventTypeEnum.STOP. Their loaders read listOfEvents directly,
     * with no null checks.
     */
    private val _activeStopEvents = MutableSharedFlow<List<Event>>(1)
    val getActiveStopEvents = _activeStopEvents
    private var activeStopEvents = FirebaseEventResponse()

    private val _remarkStopEvents = MutableSharedFlow<List<Event>>(1)
    val getRemarkStopEvents = _remarkStopEvents
    private var remarkStopEvents = FirebaseEventResponse()

    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>(1)
    val getInactiveStopEvents = _inactiveStopEvents
    private var inactiveStopEvents = FirebaseEventResponse()

    /**
     * The type starts as the radar type id and the status as ACTIVE_EVENT. Before any switch,
     * selection and deletion therefore act on the active radar list.
     */
    private val _currentType = MutableStateFlow(EventTypeEnum.RADAR.typeId)
    /**
     * The getter returns the same MutableStateFlow typed as StateFlow, so collectors can observe
     * type changes but cannot write. As with any StateFlow, writing the value it already holds
     * does not notify collectors again.
     */
    val currentType: StateFlow<String> get() = _currentType
    /**
     * Returns the value at the moment of the call. The branch chains call this again for every
     * condition they test.
     */
    fun getCurrentType(): String {
        return _currentType.value
    }

    private val _currentStatus = MutableStateFlow(Constants.ACTIVE_EVENT)
    /**
     * Private, and the status has no public flow. Outside code sets the status only through
     * getEventsByTypeAndStatus or setSelectedEvents.
     */
    private fun getCurrentStatus(): Int {
        return _currentStatus.value
    }


    /**
     * Has no replay and no buffer. A collector must already be subscribed to receive a delete
     * result, later subscribers never see earlier results, and with no collectors an emitted value
     * is dropped.
     */
    private val _successfullyDeletedEvent = MutableSharedFlow<NetworkResult<Boolean>>()
    val getSuccessfullyDeletedEvent = _successfullyDeletedEvent
    /**
     * Written only by showNavigationCloseButton, through postValue. setSelectedEvents posts true
     * here and resetSelectedEvents posts false.
     */
    val showCloseButton = MutableLiveData<Boolean>()
    /**
     * Written only by the function of the same name. setSelectedEvents posts false and
     * resetSelectedEvents posts true.
     */
    val hideCheckBoxes = MutableLiveData<Boolean>()

    /**
     * Records the pair, so later selection and delete calls target its list, then starts the
     * matching loader. Each call either fetches one more page or, once hasNext is false, re-emits
     * the cached list. A pair matching none of the twelve combinations is still stored but loads
     * nothing. For example, CRASH with REMARK_EVENT reaches getRemarkCrash.
     */
    fun getEventsByTypeAndStatus(type: String, status: Int) {
        // The bottom flag belongs to the list last loaded, so another list starts with it cleared.
        if (type != _currentType.value || status != _currentStatus.value) isBottomReached = false
        // These writes must come after the comparison above. If they came first, the comparison
        // would always find equal values and the flag would never be cleared on a switch.
        _currentType.value = type
        _currentStatus.value = status

        // Conditions are tested top to bottom, so each call starts at most one loader. Each loader
        // launches its own coroutine and returns at once.
        if (type == EventTypeEnum.RADAR.typeId && status == Constants.ACTIVE_EVENT)
            getActiveRadar()
        else if (type == EventTypeEnum.RADAR.typeId && status == Constants.REMARK_EVENT)
            getRemarksRadar()
        else if (type == EventTypeEnum.RADAR.typeId && status == Constants.INACTIVE_EVENT)
            getInactiveRadar()
        else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.ACTIVE_EVENT)
            getActiveClosedRoad()
        else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.REMARK_EVENT)
            getRemarkClosedRoad()
        else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.INACTIVE_EVENT)
            getInactiveClosedRoad()
        else if (type == EventTypeEnum.CRASH.typeId && status == Constants.ACTIVE_EVENT)
            getActiveCrash()
        else if (type == EventTypeEnum.CRASH.typeId && status == Constants.REMARK_EVENT)
            getRemarkCrash()
        else if (type == EventTypeEnum.CRASH.typeId && status == Constants.INACTIVE_EVENT)
            getInactiveCrash()
        else if (type == EventTypeEnum.STOP.typeId && status == Constants.ACTIVE_EVENT)
            getActiveStop()
        else if (type == EventTypeEnum.STOP.typeId && status == Constants.REMARK_EVENT)
            getRemarkStop()
        else if (type == EventTypeEnum.STOP.typeId && status == Constants.INACTIVE_EVENT)
            getInactiveStop()

    }

    /**
     * Runs in viewModelScope and branches on the nullable hasNext. When true, it fetches the first
     * page (empty list) or the page after the last event. When false, it only re-emits the cached
     * list and sets the flag. When null, neither branch runs, so nothing is requested or emitted
     * and the flag is unchanged.
     */
    private fun getActiveRadar() {

        viewModelScope.launch {
            showProgress(true)

            if (activeRadarEvents.hasNext == true) {
                // The first page is loaded without a cursor, later pages continue after the last loaded event
                if (activeRadarEvents.listOfEvents?.isEmpty() == true) {
                    // A null cursor asks the repository for the first page of active radar events.
                    val result = settingsRepository.getRadarActive(null)
                    when (result) {
                        is NetworkResult.Success -> {
                            // Events are appended in the order the response lists them. A Success
                            // whose result or listOfEvents is null adds nothing, although hasNext
                            // is still replaced on the next line.
                            result.result?.listOfEvents?.forEach {
                                activeRadarEvents.listOfEvents.add(it)
                            }
                            // hasNext is taken from the response. If the response has no result,
                            // hasNext becomes null and later calls to this loader neither fetch
                            // nor emit.
                            activeRadarEvents = activeRadarEvents.copy(hasNext = result.result?.hasNext)
                            // The emitted list is the same accumulating list each time.
                            _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    // Reached after both Success and Failure. A Failure leaves the list and
                    // hasNext as they were and emits nothing, so the next call asks again with the
                    // same cursor.
                    isBottomReached = false
                } else if (activeRadarEvents.listOfEvents?.isNotEmpty() == true) {
                    // Cursor example: with events A, B and C loaded, lastOrNull returns C, so the
                    // repository is asked for the page after C, and the new events are appended
                    // after C.
                    val result =
                        settingsRepository.getRadarActive(activeRadarEvents.listOfEvents.lastOrNull())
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
                // No request is made here. The whole cached list is emitted again, so a collector
                // that switched back to this pair receives it, and the flag tells the caller the
                // end has been reached.
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Pages like getActiveRadar, with one extra rule: a non-empty list is extended only while
     * isBottomReached is false. For example, after setBottomReach with 20 events loaded and
     * hasNext true, a call makes no request, emits nothing and leaves the flag set.
     */
    private fun getRemarksRadar() {
        viewModelScope.launch {
            showProgress(true)
            if (remarksRadarEvents.hasNext == true) {
                val listToRequest = remarksRadarEvents.listOfEvents
                // An empty list loads the first page; otherwise the next page starts after the last loaded event
                if (
                    listToRequest != null &&
                    (listToRequest.isEmpty() || isBottomReached.not())
                ) {
                    // One call covers both cases, because lastOrNull returns null for an empty
                    // list and so asks for the first page.
                    when (val result = settingsRepository.getRadarRemarks(listToRequest.lastOrNull())) {
                        is NetworkResult.Success -> {
                            (result.result?.listOfEvents)?.forEach {
                                // Appends to the stored list, which is the same object as
                                // listToRequest. The cursor for the next call is therefore the
                                // last event of this page.
                                remarksRadarEvents.listOfEvents?.add(it)
                            }
                            remarksRadarEvents =
                                remarksRadarEvents.copy(hasNext = result.result?.hasNext)
                            _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    // Reached only when a request was made. A skipped request leaves the flag as
                    // it was, which keeps the gate above closed.
                    isBottomReached = false
                }
            } else if (remarksRadarEvents.hasNext == false) {
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Pages the inactive radar list with the same rules as getRemarksRadar, including the gate
     * that stops a non-empty list from growing while isBottomReached is true.
     */
    private fun getInactiveRadar() {
        viewModelScope.launch {
            showProgress(true)
            if (inactiveRadarEvents.hasNext == true) {
                val listToRequest = inactiveRadarEvents.listOfEvents
                // An empty list loads the first page; otherwise the next page starts after the last loaded event
                if (listToRequest != null && (listToRequest.isEmpty() || isBottomReached.not())) {
                    // Passes the last loaded event as the cursor, or null when the list is empty,
                    // in which case the first page is returned.
                    when (val result = settingsRepository.getRadarInactive(listToRequest.lastOrNull())) {
                        is NetworkResult.Success -> {
                            (result.result?.listOfEvents)?.forEach {
                                inactiveRadarEvents.listOfEvents?.add(it)
                            }
                            inactiveRadarEvents =
                                inactiveRadarEvents.copy(hasNext = result.result?.hasNext)
                            _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    isBottomReached = false
                }
            } else if (inactiveRadarEvents.hasNext == false) {
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * when on the nullable hasNext handles null explicitly, as a case that does nothing. A null
     * listOfEvents skips the let block, so no request is made and the flag is untouched even when
     * hasNext is true.
     */
    private fun getActiveClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            when (activeClosedRoadEvents.hasNext) {
                true -> {
                    activeClosedRoadEvents.listOfEvents?.let { listOfEvents ->
                        when (val res = if (listOfEvents.isEmpty()) settingsRepository.getClosedRoadActive(
                            lastKey = null
                        ) else {
                            // Example: with ten events loaded, the tenth is sent as lastKey and
                            // the next page is appended after it.
                            settingsRepository.getClosedRoadActive(
                                lastKey = listOfEvents.lastOrNull()
                            )
                        }) {
                            is NetworkResult.Success -> {
                                // map is used here for the add it performs on each event. The list
                                // that map builds is not kept.
                                res.result?.listOfEvents?.map { event ->
                                    activeClosedRoadEvents.listOfEvents.add(event)
                                }
                                // Only hasNext is replaced. The new events were added to
                                // listOfEvents before this copy.
                                activeClosedRoadEvents = activeClosedRoadEvents.copy(
                                    hasNext = res.result?.hasNext
                                )
                                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                            }
                            is NetworkResult.Failure -> {

                            }
                        }
                        // Inside let, so it runs only when listOfEvents is non-null, after both
                        // Success and Failure.
                        isBottomReached = false
                    }
                }
                false -> {
                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                    isBottomReached = true
                }
                // hasNext null: no request, no emit, and isBottomReached keeps its previous value.
                null -> {}
            }
            showProgress(false)
        }
    }

    /**
     * Same paging as getActiveClosedRoad, applied to the remark closed-road list through
     * getClosedRoadRemarks, with the same null handling for hasNext and listOfEvents.
     */
    private fun getRemarkClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            when (remarkClosedRoadEvents.hasNext) {
                true -> {
                    remarkClosedRoadEvents.listOfEvents?.let { listOfEvents ->
                        when (val res = if (listOfEvents.isEmpty()) settingsRepository.getClosedRoadRemarks(
                            lastKey = null
                        ) else {
                            // A non-empty list continues from its last event, and an empty one
                            // asked for the first page with lastKey = null just above.
                            settingsRepository.getClosedRoadRemarks(
                                lastKey = listOfEvents.lastOrNull()
                            )
                        }) {
                            is NetworkResult.Success -> {
                                res.result?.listOfEvents?.map { event ->
                                    remarkClosedRoadEvents.listOfEvents.add(event)
                                }
                                // If res.result is null, hasNext becomes null and the null arm
                                // below then ignores later calls.
                                remarkClosedRoadEvents = remarkClosedRoadEvents.copy(
                                    hasNext = res.result?.hasNext
                                )
                                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                            }
                            is NetworkResult.Failure -> {

                            }
                        }
                        isBottomReached = false
                    }
                }
                false -> {
                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                    isBottomReached = true
                }
                // Nothing is requested or emitted while hasNext is null.
                null -> {}
            }
            showProgress(false)
        }
    }

    // Loads the next page of inactive closed-road events, or republishes the full list once no pages are left.
    private fun getInactiveClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            when (inactiveClosedRoadEvents.hasNext) {
                true -> {
                    // A null list ends the coroutine early. Progress is hidden here first, because
                    // return@launch skips the showProgress(false) at the end of the block.
                    val events = inactiveClosedRoadEvents.listOfEvents ?: run {
                        showProgress(false)
                        return@launch
                    }
                    val result = when (events.isEmpty()) {
                        // An empty list asks for the first page. Otherwise the last event is the
                        // cursor.
                        true -> settingsRepository.getClosedRoadInactive(null)
                        else -> settingsRepository.getClosedRoadInactive(events.lastOrNull())
                    }

                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.let {
                                for (value in it) inactiveClosedRoadEvents.listOfEvents?.add(value)
                            }
                            inactiveClosedRoadEvents = inactiveClosedRoadEvents.copy(
                                hasNext = result.result?.hasNext
                            )
                            // Emits only a non-null list. The null case already returned above, so
                            // this let always runs here.
                            inactiveClosedRoadEvents.listOfEvents?.let {
                                _inactiveClosedRoadEvents.emit(it)
                            }
                        }

                        is NetworkResult.Failure -> {
                        }
                    }
                    isBottomReached = false
                }

                else -> {
                    // The else arm also catches hasNext == null, and this check makes that case do
                    // nothing.
                    if (inactiveClosedRoadEvents.hasNext == false) {
                        inactiveClosedRoadEvents.listOfEvents?.let {
                            _inactiveClosedRoadEvents.emit(it)
                        }
                        isBottomReached = true
                    }
                }
            }

            // The early return above skips this call, which is why that path hides progress
            // itself.
            showProgress(false)
        }
    }

    // Loads the next page of active crash events, or republishes the full list once no pages are left.
    private fun getActiveCrash() {
        viewModelScope.launch {
            showProgress(true)
            when (activeCrashEvents.hasNext) {
                true -> {
                    // Same early exit as getInactiveClosedRoad: a null crash list hides progress
                    // and leaves the coroutine without a request.
                    val events = activeCrashEvents.listOfEvents ?: run {
                        showProgress(false)
                        return@launch
                    }
                    val result = when (events.isEmpty()) {
                        // First page for an empty list. After that, the page following the last
                        // loaded crash event.
                        true -> settingsRepository.getCrashActive(null)
                        else -> settingsRepository.getCrashActive(events.lastOrNull())
                    }

                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.let {
                                for (value in it) activeCrashEvents.listOfEvents?.add(value)
                            }
                            // A response with a null result sets hasNext to null, and the else arm
                            // then does nothing on later calls.
                            activeCrashEvents = activeCrashEvents.copy(
                                hasNext = result.result?.hasNext
                            )
                            activeCrashEvents.listOfEvents?.let {
                                _activeCrashEvents.emit(it)
                            }
                        }

                        is NetworkResult.Failure -> {
                        }
                    }
                    isBottomReached = false
                }

                else -> {
                    // Only an explicit false re-emits and sets the flag. null passes through
                    // without effect.
                    if (activeCrashEvents.hasNext == false) {
                        activeCrashEvents.listOfEvents?.let {
                            _activeCrashEvents.emit(it)
                        }
                        isBottomReached = true
                    }
                }

            }
            showProgress(false)
        }
    }

    private fun getRemarkCrash() {
        viewModelScope.launch {
            showProgress(true)
            if (remarkCrashEvents.hasNext == true) {
                // Empty list: first page with a null cursor. Non-empty list: the last event is the
                // cursor. A null list matches neither branch, so nothing is fetched, nothing is
                // emitted and isBottomReached keeps its value.
                when {
                    remarkCrashEvents.listOfEvents?.isEmpty() == true -> {
                        handleRemarkCrashResult(settingsRepository.getCrashRemarks(null))
                    }
                    remarkCrashEvents.listOfEvents != null -> {
                        handleRemarkCrashResult(
                            settingsRepository.getCrashRemarks(
                                remarkCrashEvents.listOfEvents?.lastOrNull()
                            )
                        )
                    }
                }
            } else if (remarkCrashEvents.hasNext == false) {
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Applies one response to the remark crash list. On Success it appends the events, takes
     * hasNext from the response and emits the list. On Failure it changes nothing. Either way it
     * then clears isBottomReached. It suspends because emit does, so it runs only from the
     * loader's coroutine.
     */
    private suspend fun handleRemarkCrashResult(result: NetworkResult<FirebaseEventResponse>) {
        if (result is NetworkResult.Success) {
            result.result?.listOfEvents?.let {
                for (item in it) {
                    remarkCrashEvents.listOfEvents?.add(item)
                }
            }
            // Replaces the stored object with a copy that differs only in hasNext. A missing
            // result makes hasNext null.
            remarkCrashEvents =
                remarkCrashEvents.copy(hasNext = result.result?.hasNext)
            _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
        }

        isBottomReached = false
    }

    /**
     * Unlike getRemarkCrash, the else branch takes both an empty and a null list and asks for the
     * first page with a null cursor. Only a non-empty list sends its last event as the cursor.
     */
    private fun getInactiveCrash() {
        viewModelScope.launch {
            showProgress(true)
            if (inactiveCrashEvents.hasNext == true) {
                when {
                    inactiveCrashEvents.listOfEvents?.isNotEmpty() == true -> {
                        handleInactiveCrashResult(
                            settingsRepository.getCrashInactive(
                                inactiveCrashEvents.listOfEvents?.lastOrNull()
                            )
                        )
                    }
                    else -> {
                        handleInactiveCrashResult(settingsRepository.getCrashInactive(null))
                    }
                }
            } else if (inactiveCrashEvents.hasNext == false) {
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Same steps as handleRemarkCrashResult, but for the inactive crash list. The flag is cleared
     * even when the request failed.
     */
    private suspend fun handleInactiveCrashResult(result: NetworkResult<FirebaseEventResponse>) {
        if (result is NetworkResult.Success) {
            result.result?.listOfEvents?.let {
                for (item in it) {
                    inactiveCrashEvents.listOfEvents?.add(item)
                }
            }
            // hasNext comes only from a Success. A Failure keeps the previous value, so the next
            // call retries from the same cursor.
            inactiveCrashEvents =
                inactiveCrashEvents.copy(hasNext = result.result?.hasNext)
            _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
        }

        isBottomReached = false
    }

    /**
     * Reads listOfEvents with no null checks. Any result other than Success changes neither the
     * list nor hasNext, and isBottomReached is still cleared.
     */
    private fun getActiveStop() {
        viewModelScope.launch {
            showProgress(true)
            if(activeStopEvents.hasNext == true) {
                // A non-empty list continues after its last event. An empty one requests the first
                // page.
                val result =  if(activeStopEvents.listOfEvents.isNotEmpty())
                    settingsRepository.getStopActive(activeStopEvents.listOfEvents.lastOrNull())
                else settingsRepository.getStopActive(null)

                if(result is NetworkResult.Success) {
                    //add values into the main list
                    result.result?.listOfEvents?.forEach {
                        activeStopEvents.listOfEvents.add(it)
                    }

                    //update has next
                    activeStopEvents =
                        activeStopEvents.copy(hasNext = result.result?.hasNext)
                    // Emits the accumulated list after each successful page, not just the new
                    // page.
                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }
                isBottomReached = false
            }
            else if(activeStopEvents.hasNext == false) {
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Same paging as getActiveStop for the remark stop list, using getStopRemarks.
     */
    private fun getRemarkStop() {
        viewModelScope.launch {
            showProgress(true)
            if(remarkStopEvents.hasNext == true) {
                val result =  if(remarkStopEvents.listOfEvents.isNotEmpty())
                    // The cursor is the last remark stop event loaded so far.
                    settingsRepository.getStopRemarks(remarkStopEvents.listOfEvents.lastOrNull())
                else settingsRepository.getStopRemarks(null)

                if(result is NetworkResult.Success) {
                    //add values into the main list
                    result.result?.listOfEvents?.forEach {
                        remarkStopEvents.listOfEvents.add(it)
                    }

                    //update has next
                    remarkStopEvents =
                        remarkStopEvents.copy(hasNext = result.result?.hasNext)
                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                }
                // Cleared after both success and failure of the request.
                isBottomReached = false
            }
            else if(remarkStopEvents.hasNext == false) {
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    // get inactive stop events
    private fun getInactiveStop() {
        // Picks the cursor first, the last event or null for an empty list, then makes a single
        // repository call.
        viewModelScope.launch {
            showProgress(true)
            if (inactiveStopEvents.hasNext == true) {
                val document = if (inactiveStopEvents.listOfEvents.isNotEmpty()) {
                    inactiveStopEvents.listOfEvents.lastOrNull()
                } else {
                    null
                }
                when (val response = settingsRepository.getStopInactive(document)) {
                    is NetworkResult.Success -> {
                        // result is checked for null once, then its listOfEvents is iterated
                        // directly and each event is appended.
                        if (response.result != null) {
                            for (event in response.result.listOfEvents) {
                                inactiveStopEvents.listOfEvents.add(event)
                            }
                        }
                        // Runs even when result is null. hasNext then becomes null, and later
                        // calls to this loader neither fetch nor emit.
                        inactiveStopEvents =
                            inactiveStopEvents.copy(hasNext = response.result?.hasNext)
                        _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                    }
                    is NetworkResult.Failure -> {
                        // todo reaction on unsuccessfull request
                    }
                }
                isBottomReached = false
            } else if (inactiveStopEvents.hasNext == false) {
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Only the pair matching getCurrentType() and getCurrentStatus() is touched.
     */
    fun deleteOnSwipe(event: Event) {
        showProgress(true)
        // Removes the event from the current list and emits it, then calls deleteEvent, which
        // starts a separate coroutine for the repository delete and ignores its result. Nothing is
        // sent on getSuccessfullyDeletedEvent. event.eventId must be non-null, or the !! in
        // deleteEvent throws.
        viewModelScope.launch {
            if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                // Matching is by eventId, so every entry sharing the swiped id is removed. If none
                // match, the list is unchanged but is still emitted.
                activeRadarEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                // Each later branch repeats the removal and emit for its own pair. Every condition
                // re-reads the current type and status.
                remarksRadarEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveRadarEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeClosedRoadEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkClosedRoadEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveClosedRoadEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeCrashEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId  && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkCrashEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId  && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveCrashEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId  && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeStopEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkStopEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveStopEvents.listOfEvents.removeIf { evt -> evt.eventId == event.eventId }
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }

            // Runs after whichever branch matched, and also when none did. The server delete is
            // therefore requested even if the current pair matches no list.
            deleteEvent(event)
        }
        showProgress(false)
    }

    /**
     * Works like deleteOnSwipe, but the repository call runs in the same coroutine and its
     * NetworkResult is emitted on _successfullyDeletedEvent, so observers learn the outcome. The
     * local list is already shortened before the call, whatever the result.
     */
    fun deleteSingleEvent(event: Event) {
        showProgress(true)
        viewModelScope.launch {
            // Drop the event from the cached list matching the current type and status
            when {
                // Only the first matching branch runs, and when no branch matches, no list
                // changes.
                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {
                    // removeIf matches on eventId, so every copy with that id goes, and an id not
                    // in the list leaves it unchanged.
                    activeRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    // The same mutated list instance is emitted, not a copy.
                    _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    remarksRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
                    inactiveRadarEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {
                    activeClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    remarkClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
                    inactiveClosedRoadEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {
                    activeCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    remarkCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
                    inactiveCrashEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {
                    activeStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    remarkStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                }
                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
                    inactiveStopEvents.listOfEvents.removeIf { it.eventId == event.eventId }
                    _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                }
            }
            // The !! throws when the event has no id. The local removal and emit above have
            // already happened by then.
            _successfullyDeletedEvent.emit(settingsRepository.deleteEvent(event.eventId!!, true))
        }
        showProgress(false)
    }

    /**
     * Starts its own coroutine per call and drops the repository's result. Callers such as
     * deleteSelected can therefore start many deletes without waiting for any of them.
     */
    private fun deleteEvent(event: Event) {
        showProgress(true)
        viewModelScope.launch {
            settingsRepository.deleteEvent(event.eventId!!, true)
        }
        showProgress(false)
    }

    // Deletes the checked events of the current type and status (0 active, 1 remark, 2 inactive)
    // and publishes the remaining list.
    fun deleteSelected() {
        showProgress(true)
        viewModelScope.launch {
            if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                // Calls deleteEvent for every checked event, each starting its own coroutine, and
                // only then removes the checked events from the list. Both steps test
                // showCheckBox, so exactly the events sent for deletion are removed.
                activeRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                // removeIf runs after forEach has finished. Removing inside forEach would change
                // the list while it is being iterated.
                activeRadarEvents.listOfEvents.removeIf { it.showCheckBox }
                // Emits the same list instance that was just edited.
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                // The same two passes, delete then remove, for each remaining pair. Unchecked
                // events stay in place and in order.
                remarksRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                remarksRadarEvents.listOfEvents.removeIf { it.showCheckBox }
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveRadarEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                inactiveRadarEvents.listOfEvents.removeIf { it.showCheckBox }
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                activeClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                remarkClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveClosedRoadEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                inactiveClosedRoadEvents.listOfEvents.removeIf { it.showCheckBox }
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                activeCrashEvents.listOfEvents.removeIf { it.showCheckBox }
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                remarkCrashEvents.listOfEvents.removeIf { it.showCheckBox }
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveCrashEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                inactiveCrashEvents.listOfEvents.removeIf { it.showCheckBox }
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                activeStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                activeStopEvents.listOfEvents.removeIf { it.showCheckBox }
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                remarkStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                remarkStopEvents.listOfEvents.removeIf { it.showCheckBox }
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            } else if(getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                inactiveStopEvents.listOfEvents.forEach { if(it.showCheckBox) deleteEvent(event = it) }
                inactiveStopEvents.listOfEvents.removeIf { it.showCheckBox }
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }
        showProgress(false)
    }

    // Toggles the checkbox of the event with the given id in the list for the current
    // type and status, then emits that list.
    fun selectEvent(eventId: String) {

        showProgress(true)

        // getCurrentType() and getCurrentStatus() are read inside the coroutine, so the branch is chosen
        // by their values when it runs, not when selectEvent is called.
        viewModelScope.launch {

            when {
                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {

                    // map builds the toggled list before clear, because clearing first would leave
                    // nothing to map. Example: with ids a, b and c, where b is unticked, eventId b
                    // gives a, then b ticked, then c. An id not in the list leaves every event as
                    // it was, and the list is still emitted.
                    val list =
                        activeRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    // Clear and addAll keep the same list object inside the response, so later
                    // pages loaded by the loader are appended to this list.
                    activeRadarEvents.listOfEvents.clear()
                    activeRadarEvents.listOfEvents.addAll(list)

                    // The flow replays the latest list, so a collector that subscribes later
                    // still receives it.
                    _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
                }

                // Each remaining branch repeats the same map, clear, addAll and emit for its own
                // pair.
                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {

                    val list =
                        remarksRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarksRadarEvents.listOfEvents.clear()
                    remarksRadarEvents.listOfEvents.addAll(list)

                    _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {

                    val list =
                        inactiveRadarEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveRadarEvents.listOfEvents.clear()
                    inactiveRadarEvents.listOfEvents.addAll(list)

                    _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)

                }

                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {
                    val list =
                        activeClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeClosedRoadEvents.listOfEvents.clear()
                    activeClosedRoadEvents.listOfEvents.addAll(list)

                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    val list =
                        remarkClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkClosedRoadEvents.listOfEvents.clear()
                    remarkClosedRoadEvents.listOfEvents.addAll(list)

                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
                    val list =
                        inactiveClosedRoadEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveClosedRoadEvents.listOfEvents.clear()
                    inactiveClosedRoadEvents.listOfEvents.addAll(list)

                    _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {

                    val list =
                        activeCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeCrashEvents.listOfEvents.clear()
                    activeCrashEvents.listOfEvents.addAll(list)

                    _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {

                    val list =
                        remarkCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkCrashEvents.listOfEvents.clear()
                    remarkCrashEvents.listOfEvents.addAll(list)

                    _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {

                    val list =
                        inactiveCrashEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    inactiveCrashEvents.listOfEvents.clear()
                    inactiveCrashEvents.listOfEvents.addAll(list)

                    _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT -> {

                    val list =
                        activeStopEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    activeStopEvents.listOfEvents.clear()
                    activeStopEvents.listOfEvents.addAll(list)

                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }

                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT -> {
                    val list =
                        remarkStopEvents.listOfEvents.map { event ->
                            if (event.eventId == eventId) event.copy(showCheckBox = !event.showCheckBox)
                            else event
                        }
                    remarkStopEvents.listOfEvents.clear()
                    remarkStopEvents.listOfEvents.addAll(list)

                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)

                }

                getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT -> {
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

    /**
     * Marks every event in the list for the current type and status (0 active, 1 remarks,
     * 2 inactive) with its checkbox ticked and emits the updated list to its matching flow.
     */
    fun selectAllEvents() {
        showProgress(true)
        viewModelScope.launch {
            if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                // Every event is copied with showCheckBox set to true, including events already
                // ticked. An empty list stays empty and is still emitted.
                val collectedRadarEvents =
                    activeRadarEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                // The list is refilled in place rather than replaced, so anything else holding
                // this list object sees the ticked events.
                activeRadarEvents.listOfEvents.clear()
                activeRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT
            ) {
                // The same replace-in-place step for the remark radar list. The other branches
                // follow the same pattern.
                val collectedRadarEvents =
                    remarksRadarEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                remarksRadarEvents.listOfEvents.clear()
                remarksRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT
            ) {
                val collectedRadarEvents =
                    inactiveRadarEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                inactiveRadarEvents.listOfEvents.clear()
                inactiveRadarEvents.listOfEvents.addAll(collectedRadarEvents)
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT
            ) {
                val collectedClosedRoadEvents =
                    activeClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                activeClosedRoadEvents.listOfEvents.clear()
                activeClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT
            ) {
                val collectedClosedRoadEvents =
                    remarkClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                remarkClosedRoadEvents.listOfEvents.clear()
                remarkClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT
            ) {
                val collectedClosedRoadEvents =
                    inactiveClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                inactiveClosedRoadEvents.listOfEvents.clear()
                inactiveClosedRoadEvents.listOfEvents.addAll(collectedClosedRoadEvents)
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT
            ) {
                val collectedCrashEvents =
                    activeCrashEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                activeCrashEvents.listOfEvents.clear()
                activeCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.REMARK_EVENT
            ) {
                val collectedCrashEvents =
                    remarkCrashEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                remarkCrashEvents.listOfEvents.clear()
                remarkCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT
            ) {
                val collectedCrashEvents =
                    inactiveCrashEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                inactiveCrashEvents.listOfEvents.clear()
                inactiveCrashEvents.listOfEvents.addAll(collectedCrashEvents)
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT
            ) {
                val collectedStopEvents =
                    activeStopEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                activeStopEvents.listOfEvents.clear()
                activeStopEvents.listOfEvents.addAll(collectedStopEvents)
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT
            ) {
                val collectedStopEvents = remarkStopEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                remarkStopEvents.listOfEvents.clear()
                remarkStopEvents.listOfEvents.addAll(collectedStopEvents)
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT
            ) {
                val collectedStopEvents = inactiveStopEvents.listOfEvents.map { it.copy(showCheckBox = true) }
                inactiveStopEvents.listOfEvents.clear()
                inactiveStopEvents.listOfEvents.addAll(collectedStopEvents)
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }
        showProgress(false)
    }

    /**
     * Switches the current pair and re-emits that pair's cached list without any request, then
     * shows checkboxes and the close button. Unlike getEventsByTypeAndStatus, it leaves
     * isBottomReached unchanged when the pair changes.
     */
    fun setSelectedEvents(type: String, status: Int) {
        _currentType.value = type
        _currentStatus.value = status
        showProgress(true)
        // Re-emitting the same list object still reaches collectors, because a shared flow, unlike
        // a StateFlow, does not skip equal values.
        viewModelScope.launch {
            if (type == EventTypeEnum.RADAR.typeId && status == Constants.ACTIVE_EVENT) {
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.RADAR.typeId && status == Constants.REMARK_EVENT) {
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.RADAR.typeId && status == Constants.INACTIVE_EVENT) {
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.ACTIVE_EVENT) {
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            }else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.REMARK_EVENT) {
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            }else if (type == EventTypeEnum.BLOCK.typeId && status == Constants.INACTIVE_EVENT) {
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            }  else if (type == EventTypeEnum.CRASH.typeId && status == Constants.ACTIVE_EVENT) {
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.CRASH.typeId && status == Constants.REMARK_EVENT) {
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.CRASH.typeId && status == Constants.INACTIVE_EVENT) {
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == Constants.ACTIVE_EVENT) {
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == Constants.REMARK_EVENT) {
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            }else if (type == EventTypeEnum.STOP.typeId && status == Constants.INACTIVE_EVENT) {
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }
        // These posts do not wait for the coroutine above. postValue passes the values to the main
        // thread for observers.
        hideCheckBoxes(false)
        showNavigationCloseButton(true)
        showProgress(false)
    }

    /**
     * Unticks the checkbox of every event in the list for the current type and status.
     */
    fun resetSelectedEvents() {
        showProgress(true)
        viewModelScope.launch {
            // Replace every event of the current list with a copy whose checkbox is not ticked
            if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                // An empty list stays empty but is still emitted, so collectors receive it again.
                val temp = activeRadarEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                activeRadarEvents.listOfEvents.clear()
                activeRadarEvents.listOfEvents.addAll(temp)
                _activeRadarEvents.emit(activeRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                val temp = remarksRadarEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                remarksRadarEvents.listOfEvents.clear()
                remarksRadarEvents.listOfEvents.addAll(temp)
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.RADAR.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                val temp = inactiveRadarEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                inactiveRadarEvents.listOfEvents.clear()
                inactiveRadarEvents.listOfEvents.addAll(temp)
                _inactiveRadarEvents.emit(inactiveRadarEvents.listOfEvents)
            } else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                val temp = activeClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                activeClosedRoadEvents.listOfEvents.clear()
                activeClosedRoadEvents.listOfEvents.addAll(temp)
                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                val temp = remarkClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                remarkClosedRoadEvents.listOfEvents.clear()
                remarkClosedRoadEvents.listOfEvents.addAll(temp)
                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.BLOCK.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                val temp = inactiveClosedRoadEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                inactiveClosedRoadEvents.listOfEvents.clear()
                inactiveClosedRoadEvents.listOfEvents.addAll(temp)
                _inactiveClosedRoadEvents.emit(inactiveClosedRoadEvents.listOfEvents)
            }  else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                val temp = activeCrashEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                activeCrashEvents.listOfEvents.clear()
                activeCrashEvents.listOfEvents.addAll(temp)
                _activeCrashEvents.emit(activeCrashEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                val temp = remarkCrashEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                remarkCrashEvents.listOfEvents.clear()
                remarkCrashEvents.listOfEvents.addAll(temp)
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.CRASH.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                val temp = inactiveCrashEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                inactiveCrashEvents.listOfEvents.clear()
                inactiveCrashEvents.listOfEvents.addAll(temp)
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.ACTIVE_EVENT) {
                val temp = activeStopEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                activeStopEvents.listOfEvents.clear()
                activeStopEvents.listOfEvents.addAll(temp)
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.REMARK_EVENT) {
                val temp = remarkStopEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                remarkStopEvents.listOfEvents.clear()
                remarkStopEvents.listOfEvents.addAll(temp)
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
            }else if (getCurrentType() == EventTypeEnum.STOP.typeId && getCurrentStatus() == Constants.INACTIVE_EVENT) {
                val temp = inactiveStopEvents.listOfEvents.map { it.copy(showCheckBox = false) }
                inactiveStopEvents.listOfEvents.clear()
                inactiveStopEvents.listOfEvents.addAll(temp)
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
            }
        }

        // Posts true to hideCheckBoxes and false to showCloseButton, the reverse of
        // setSelectedEvents.
        hideCheckBoxes(true)
        showNavigationCloseButton(false)
        showProgress(false)
    }

    /**
     * postValue may be called from any thread. If several values are posted before the main thread
     * runs, observers see only the last one.
     */
    fun showNavigationCloseButton(show: Boolean) {
        showCloseButton.postValue(show)
    }

    /**
     * Inside this function, hideCheckBoxes refers to the LiveData property, so calling it with
     * true posts true to that property.
     */
    fun hideCheckBoxes(hide: Boolean) {
        hideCheckBoxes.postValue(hide)
    }

    /**
     * Orders events by createdAt in descending order. For values 1 and 2, compare returns
     * 2.compareTo(1) = 1, so the event with 2 comes first.
     */
    private class SortByTime : Comparator<Event> {
        override fun compare(p0: Event, p1: Event): Int {
            // When the second event has no createdAt, the result is -1, which places the first
            // event ahead of it.
            return compareValues(p1.createdAt, p0.createdAt)
        }
    }

}
