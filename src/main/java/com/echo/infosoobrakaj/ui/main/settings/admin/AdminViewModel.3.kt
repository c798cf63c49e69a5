package com.echo.infosoobrakaj.ui.main.settings.admin

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Loads the active and remark closed road event lists page by page and pushes
// them to their flows.
@HiltViewModel
class AdminViewModel @Inject constructor(
    application: Application,
    private val settingsRepository: SettingsRepository
) : BaseViewModel(application) {

    private var activeClosedRoadEvents = FirebaseEventResponse(listOfEvents = mutableListOf(), hasNext = true)
    private val _activeClosedRoadEvents = MutableSharedFlow<MutableList<Event>>()

    private var remarkClosedRoadEvents = FirebaseEventResponse(listOfEvents = mutableListOf(), hasNext = true)
    private val _remarkClosedRoadEvents = MutableSharedFlow<MutableList<Event>>()

    private fun getActiveClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            // hasNext starts true, so the first call fetches the first page.
            when (activeClosedRoadEvents.hasNext) {
                true -> {
                    // A null list skips the fetch and leaves the bottom flag untouched.
                    activeClosedRoadEvents.listOfEvents?.let { listOfEvents ->
                        when (val res = if (listOfEvents.isEmpty()) settingsRepository.getClosedRoadActive(
                            lastKey = null
                        ) else {
                            // A non-empty list is paged from its last event, so new events are
                            // appended after what is already held.
                            settingsRepository.getClosedRoadActive(
                                lastKey = listOfEvents.lastOrNull()
                            )
                        }) {
                            is NetworkResult.Success -> {
                                (res.result as FirebaseEventResponse?)?.listOfEvents?.map { event ->
                                    activeClosedRoadEvents.listOfEvents.add(event)
                                }
                                // A null result or a null hasNext sets hasNext to null, and from
                                // then on every call takes the null branch and loads nothing more.
                                activeClosedRoadEvents = activeClosedRoadEvents.copy(
                                    hasNext = (res.result as FirebaseEventResponse?)?.hasNext
                                )
                                // With MutableSharedFlow defaults there is no replay, so an
                                // emission with no active collector is lost.
                                _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                            }
                            is NetworkResult.Failure -> {

                            }
                        }
                        // Also runs on Failure; the list and hasNext stay as they were, so the
                        // next call retries the same page.
                        setBottomReached(isBottomReached = false)
                    }
                }
                // No more pages: re-emit the accumulated list and mark the bottom reached.
                false -> {
                    _activeClosedRoadEvents.emit(activeClosedRoadEvents.listOfEvents)
                    setBottomReached(isBottomReached = true)
                }
                null -> {}
            }
            showProgress(false)
        }
    }

    private fun getRemarkClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            when (remarkClosedRoadEvents.hasNext) {
                true -> {
                    remarkClosedRoadEvents.listOfEvents?.let { listOfEvents ->
                        when (val res = if (listOfEvents.isEmpty()) settingsRepository.getClosedRoadRemarks(
                            lastKey = null
                        ) else {
                            // Same paging as the active list: the last held event is the cursor.
                            settingsRepository.getClosedRoadRemarks(
                                lastKey = listOfEvents.lastOrNull()
                            )
                        }) {
                            is NetworkResult.Success -> {
                                (res.result as FirebaseEventResponse?)?.listOfEvents?.map { event ->
                                    remarkClosedRoadEvents.listOfEvents.add(event)
                                }
                                remarkClosedRoadEvents = remarkClosedRoadEvents.copy(
                                    hasNext = (res.result as FirebaseEventResponse?)?.hasNext
                                )
                                _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                            }
                            is NetworkResult.Failure -> {

                            }
                        }
                        setBottomReached(isBottomReached = false)
                    }
                }
                // Same end-of-pages handling as the active list.
                false -> {
                    _remarkClosedRoadEvents.emit(remarkClosedRoadEvents.listOfEvents)
                    setBottomReached(isBottomReached = true)
                }
                null -> {}
            }
            showProgress(false)
        }
    }

}
