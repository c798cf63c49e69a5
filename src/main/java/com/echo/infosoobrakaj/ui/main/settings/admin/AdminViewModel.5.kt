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
    // SharedFlow for remark crash events lazy loading result
    private val _remarkCrashEvents = MutableSharedFlow<List<Event>?>()

    private var remarkCrashEvents: FirebaseEventResponse = FirebaseEventResponse(
        listOfEvents = ArrayList(),
        hasNext = true
    )

    // SharedFlow for inactive crash events lazy loading result
    private val _inactiveCrashEvents = MutableSharedFlow<List<Event>?>()

    private var inactiveCrashEvents: FirebaseEventResponse = FirebaseEventResponse(
        listOfEvents = ArrayList(),
        hasNext = true
    )

    private fun getRemarkCrash() {
        viewModelScope.launch {
            showProgress(true)
            // A null hasNext matches neither branch, so no request or emission happens and only
            // the progress indicator toggles.
            if (remarkCrashEvents.hasNext == true) {
                when {
                    // An empty list requests the first page with a null cursor. Later pages pass
                    // the last loaded event as the cursor. A null list matches neither case.
                    remarkCrashEvents.listOfEvents?.isEmpty() == true -> {
                        handleRemarkResult(settingsRepository.getCrashRemarks(null))
                    }
                    remarkCrashEvents.listOfEvents != null -> {
                        handleRemarkResult(
                            settingsRepository.getCrashRemarks(
                                remarkCrashEvents.listOfEvents?.lastOrNull()
                            )
                        )
                    }
                }
            } else if (remarkCrashEvents.hasNext == false) {
                // Once the last page has loaded, the cached list is re-emitted without a network
                // call.
                _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
                setBottomReached(true)
            }
            showProgress(false)
        }
    }

    private suspend fun handleRemarkResult(result: NetworkResult<FirebaseEventResponse>) {
        if (result is NetworkResult.Success) {
            result.result?.listOfEvents?.let {
                for (item in it) {
                    remarkCrashEvents.listOfEvents?.add(item)
                }
            }
            // The copy keeps the same list instance and replaces only hasNext. A missing hasNext
            // in the result becomes null, which stops further loading.
            remarkCrashEvents =
                remarkCrashEvents.copy(hasNext = result.result?.hasNext)
            _remarkCrashEvents.emit(remarkCrashEvents.listOfEvents)
        }

        // Runs on failure too, so the bottom flag is cleared even when nothing was appended.
        setBottomReached(false)
    }

    private fun getInactiveCrash() {
        viewModelScope.launch {
            showProgress(true)
            if (inactiveCrashEvents.hasNext == true) {
                when {
                    // A null list also falls through to the null-cursor request here.
                    inactiveCrashEvents.listOfEvents?.isNotEmpty() == true -> {
                        handleInactiveResult(
                            settingsRepository.getCrashInactive(
                                inactiveCrashEvents.listOfEvents?.lastOrNull()
                            )
                        )
                    }
                    else -> {
                        handleInactiveResult(settingsRepository.getCrashInactive(null))
                    }
                }
            } else if (inactiveCrashEvents.hasNext == false) {
                _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
                setBottomReached(true)
            }
            showProgress(false)
        }
    }

    private suspend fun handleInactiveResult(result: NetworkResult<FirebaseEventResponse>) {
        if (result is NetworkResult.Success) {
            result.result?.listOfEvents?.let {
                for (item in it) {
                    inactiveCrashEvents.listOfEvents?.add(item)
                }
            }
            inactiveCrashEvents =
                inactiveCrashEvents.copy(hasNext = result.result?.hasNext)
            _inactiveCrashEvents.emit(inactiveCrashEvents.listOfEvents)
        }

        setBottomReached(false)
    }

}
