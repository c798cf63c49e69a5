package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SettingsRepository
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AdminViewModel(private val settingsRepository: SettingsRepository) : BaseViewModel() {

    // Flow to update from Firebase data
    private val _activeStopEvents: MutableSharedFlow<List<Event>> = MutableSharedFlow()

    // FirebaseEventResponse to hold variables based on pagination
    private var activeStopEvents: FirebaseEventResponse = FirebaseEventResponse()

    // Flow to update from Firebase data
    private val _remarkStopEvents: MutableSharedFlow<List<Event>> = MutableSharedFlow()

    // FirebaseEventResponse to hold variables based on pagination
    private var remarkStopEvents: FirebaseEventResponse = FirebaseEventResponse()

    private fun getActiveStop() {
        viewModelScope.launch {
            showProgress(true)
            // hasNext is nullable, so when it is null neither branch runs and nothing is emitted.
            // A success with a null result stores null here.
            if(activeStopEvents.hasNext == true) {
                // The last loaded event is the cursor for the next page. An empty list requests
                // the first page with null.
                val result =  if(activeStopEvents.listOfEvents.isNotEmpty())
                    settingsRepository.getStopActive(activeStopEvents.listOfEvents.lastOrNull())
                else settingsRepository.getStopActive(null)

                if(result is NetworkResult.Success) {
                    //add values into the main list
                    result.result?.listOfEvents?.forEach {
                        // Pages are appended to the same list instance that is emitted, so each
                        // emission carries every page loaded so far.
                        val mutableList = activeStopEvents.listOfEvents
                        mutableList.add(it)
                    }

                    //update has next
                    activeStopEvents =
                        activeStopEvents.copy(hasNext = result.result?.hasNext)
                    _activeStopEvents.emit(activeStopEvents.listOfEvents)
                }
                // This runs on a failed request too, so a failure doesn't mark the end.
                setBottomReached(false)
            }
            else if(activeStopEvents.hasNext == false) {
                // With no more pages, re-send the loaded list and flag the bottom.
                _activeStopEvents.emit(activeStopEvents.listOfEvents)
                setBottomReached(true)
            }
            showProgress(false)
        }
    }

    /**
     * Same paging as getActiveStop, but for remark events.
     */
    private fun getRemarkStop() {
        viewModelScope.launch {
            showProgress(true)
            if(remarkStopEvents.hasNext == true) {
                val result =  if(remarkStopEvents.listOfEvents.isNotEmpty())
                    settingsRepository.getStopRemarks(remarkStopEvents.listOfEvents.lastOrNull())
                else settingsRepository.getStopRemarks(null)

                if(result is NetworkResult.Success) {
                    //add values into the main list
                    result.result?.listOfEvents?.forEach {
                        val mutableList = remarkStopEvents.listOfEvents
                        mutableList.add(it)
                    }

                    //update has next
                    remarkStopEvents =
                        remarkStopEvents.copy(hasNext = result.result?.hasNext)
                    _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                }
                setBottomReached(false)
            }
            else if(remarkStopEvents.hasNext == false) {
                _remarkStopEvents.emit(remarkStopEvents.listOfEvents)
                setBottomReached(true)
            }
            showProgress(false)
        }
    }

}
