package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * remarksRadarEvents and inactiveRadarEvents must be assigned before either loader runs, or
 * reading them throws UninitializedPropertyAccessException.
 */
class AdminViewModel(
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    /**
     * With no replay, an emission made while nothing collects is dropped, so each load re-emits
     * the whole accumulated list.
     */
    private val _remarkRadarEvents = MutableSharedFlow<List<Event>>()
    private lateinit var remarksRadarEvents: FirebaseEventResponse
    private val _inactiveRadarEvents = MutableSharedFlow<List<Event>>()
    private lateinit var inactiveRadarEvents: FirebaseEventResponse
    /**
     * Shared by both lists. While true, only the first page of an empty list can still be
     * requested.
     */
    var isBottomReached = false

    private fun getRemarksRadar() {
        viewModelScope.launch {
            showProgress(true)
            // A null hasNext matches neither branch, so nothing is emitted and only the progress
            // indicator toggles.
            if (remarksRadarEvents.hasNext == true) {
                val listToRequest = remarksRadarEvents.listOfEvents
                // An empty list loads the first page; otherwise the next page starts after the last loaded event
                if (
                    listToRequest != null &&
                    (listToRequest.isEmpty() || isBottomReached.not())
                ) {
                    when (val result = settingsRepository.getRadarRemarks(listToRequest.lastOrNull())) {
                        is NetworkResult.Success -> {
                            (result.result?.listOfEvents)?.forEach {
                                // Appends in place, so emitted lists grow by page, for example 20
                                // then 40 events.
                                remarksRadarEvents.listOfEvents?.add(it)
                            }
                            remarksRadarEvents =
                                remarksRadarEvents.copy(hasNext = result.result?.hasNext)
                            _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                        }
                        is NetworkResult.Failure -> {
                        }
                    }
                    // Cleared on failure too. A failed page leaves the list unchanged, so the next
                    // call retries after the same last event.
                    isBottomReached = false
                }
            } else if (remarksRadarEvents.hasNext == false) {
                _remarkRadarEvents.emit(remarksRadarEvents.listOfEvents)
                // The last page is loaded, so this blocks further requests until the flag is
                // cleared.
                isBottomReached = true
            }
            showProgress(false)
        }
    }

    /**
     * Same paging rules as getRemarksRadar.
     */
    private fun getInactiveRadar() {
        viewModelScope.launch {
            showProgress(true)
            if (inactiveRadarEvents.hasNext == true) {
                val listToRequest = inactiveRadarEvents.listOfEvents
                // An empty list loads the first page; otherwise the next page starts after the last loaded event
                if (listToRequest != null && (listToRequest.isEmpty() || isBottomReached.not())) {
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

}
