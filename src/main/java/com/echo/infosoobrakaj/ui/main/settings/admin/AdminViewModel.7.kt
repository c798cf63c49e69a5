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
     * With no replay, an emitted list reaches only collectors active at that moment.
     */
    private val _inactiveStopEvents = MutableSharedFlow<List<Event>>()
    private var inactiveStopEvents = FirebaseEventResponse()


    // get inactive stop events
    private fun getInactiveStop() {
        viewModelScope.launch {
            showProgress(true)
            if (inactiveStopEvents.hasNext == true) {
                // The last loaded event is passed as the paging document; an empty list passes
                // null.
                val document = if (inactiveStopEvents.listOfEvents.isNotEmpty()) {
                    inactiveStopEvents.listOfEvents.lastOrNull()
                } else {
                    null
                }
                when (val response = settingsRepository.getStopInactive(document)) {
                    is NetworkResult.Success -> {
                        if (response.result != null) {
                            // New events are appended in place, so earlier pages stay in the
                            // emitted list.
                            for (event in response.result.listOfEvents) {
                                inactiveStopEvents.listOfEvents.add(event)
                            }
                        }
                        // hasNext is taken from the newest page only.
                        inactiveStopEvents =
                            inactiveStopEvents.copy(hasNext = response.result?.hasNext)
                        _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                    }
                    is NetworkResult.Failure -> {
                        // todo reaction on unsuccessfull request
                    }
                }
                setBottomReached(false)
            } else if (inactiveStopEvents.hasNext == false) {
                _inactiveStopEvents.emit(inactiveStopEvents.listOfEvents)
                setBottomReached(true)
            }
            showProgress(false)
        }
    }

}
