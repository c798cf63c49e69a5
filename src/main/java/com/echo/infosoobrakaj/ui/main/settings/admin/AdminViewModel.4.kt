package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AdminViewModel(
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {

    /**
     * Replay of 1 keeps the latest list, so a collector that subscribes later still receives it.
     */
    private val _inactiveClosedRoadEvents = MutableSharedFlow<List<Event>>(1)
    private val _activeCrashEvents = MutableSharedFlow<List<Event>>(1)

    private var remarkClosedRoadEvents = FirebaseEventResponse()
    private var inactiveClosedRoadEvents = FirebaseEventResponse()
    private var activeCrashEvents = FirebaseEventResponse()

    // Loads the next page of inactive closed-road events, or republishes the full list once no pages are left.
    private fun getInactiveClosedRoad() {
        viewModelScope.launch {
            showProgress(true)
            // hasNext is nullable: true fetches, false republishes, and null does nothing beyond
            // toggling progress.
            when (inactiveClosedRoadEvents.hasNext) {
                true -> {
                    // The early return skips the final showProgress(false), so progress is hidden
                    // here first.
                    val events = inactiveClosedRoadEvents.listOfEvents ?: run {
                        showProgress(false)
                        return@launch
                    }
                    // An empty list requests the first page with a null cursor; otherwise the last
                    // loaded event is the cursor.
                    val result = when (events.isEmpty()) {
                        true -> settingsRepository.getClosedRoadInactive(null)
                        else -> settingsRepository.getClosedRoadInactive(events.lastOrNull())
                    }

                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.let {
                                // Pages are appended in place, so the emitted list is the same
                                // instance later pages are added to.
                                for (value in it) inactiveClosedRoadEvents.listOfEvents?.add(value)
                            }
                            // The data-class copy keeps the same list reference; only hasNext is
                            // replaced, and a null result leaves it null.
                            inactiveClosedRoadEvents = inactiveClosedRoadEvents.copy(
                                hasNext = result.result?.hasNext
                            )
                            inactiveClosedRoadEvents.listOfEvents?.let {
                                _inactiveClosedRoadEvents.emit(it)
                            }
                        }

                        is NetworkResult.Failure -> {
                        }
                    }
                    // Runs after failures too, so a bottom-reached signal can trigger another
                    // attempt.
                    setBottomReached(false)
                }

                else -> {
                    if (inactiveClosedRoadEvents.hasNext == false) {
                        inactiveClosedRoadEvents.listOfEvents?.let {
                            _inactiveClosedRoadEvents.emit(it)
                        }
                        // Bottom is reported only when the server said no further pages exist.
                        setBottomReached(true)
                    }
                }
            }

            showProgress(false)
        }
    }

    // Loads the next page of active crash events, or republishes the full list once no pages are left.
    private fun getActiveCrash() {
        viewModelScope.launch {
            showProgress(true)
            when (activeCrashEvents.hasNext) {
                true -> {
                    val events = activeCrashEvents.listOfEvents ?: run {
                        showProgress(false)
                        return@launch
                    }
                    // The same cursor rule applies: null for the first page, else the last loaded
                    // crash event.
                    val result = when (events.isEmpty()) {
                        true -> settingsRepository.getCrashActive(null)
                        else -> settingsRepository.getCrashActive(events.lastOrNull())
                    }

                    when (result) {
                        is NetworkResult.Success -> {
                            result.result?.listOfEvents?.let {
                                for (value in it) activeCrashEvents.listOfEvents?.add(value)
                            }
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
                    setBottomReached(false)
                }

                else -> {
                    if (activeCrashEvents.hasNext == false) {
                        activeCrashEvents.listOfEvents?.let {
                            _activeCrashEvents.emit(it)
                        }
                        setBottomReached(true)
                    }
                }

            }
            showProgress(false)
        }
    }
}
