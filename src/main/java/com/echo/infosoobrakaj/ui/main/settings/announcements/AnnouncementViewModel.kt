/*
 * Loads announcements from the repository and exposes them as a StateFlow that starts as an empty
 * list. The progress indicator is switched on before the fetch and off after it. A success
 * replaces the list. A failure goes to the base class's handleResponse and leaves the previous
 * list in place.
 */
package com.echo.infosoobrakaj.ui.main.settings.announcements

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.AnnouncementRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AnnouncementViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val announcementRepository: AnnouncementRepository
) : BaseViewModel(dataStore) {

    private val _announcementList =
        MutableStateFlow<List<Announcement>?>(emptyList())

    val getAnnouncements: StateFlow<List<Announcement>?>
        get() = _announcementList

    fun getAnnouncements() {
        // Set before the coroutine starts and cleared after fetchData returns, for both success
        // and failure.
        showProgress(true)
        viewModelScope.launch {
            fetchData()
            showProgress(false)
        }
    }

    private suspend fun fetchData() {
        when (val result = announcementRepository.getAnnouncements()) {
            is NetworkResult.Success -> {
                // Null entries are dropped, so [a, null, b] becomes [a, b]; a null result emits
                // null instead of a list.
                _announcementList.emit(result.result?.filterNotNull())
            }
            is NetworkResult.Failure -> handleResponse(result, null)
        }
    }
}
