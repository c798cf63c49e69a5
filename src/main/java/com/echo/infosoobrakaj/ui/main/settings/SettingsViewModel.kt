/*
 * Holds settings-screen state for the stored app language and the logout result, reading and
 * writing through PreferenceDataStore and calling AuthenticationRepository to log out. getLanguage
 * loads the current language into a StateFlow, and setAppLanguage saves a changed language and
 * announces it on a SharedFlow. logoutUser emits true only after both the local logout and the
 * repository logout succeed. All work runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package com.echo.infosoobrakaj.ui.main.settings

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.repository.AuthenticationRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val authenticationRepository: AuthenticationRepository
) : BaseViewModel(dataStore) {

    var chosen = false

    private val _successfulLogout = MutableSharedFlow<Boolean>()
    val getSuccessfulLogout: SharedFlow<Boolean>
        get() = _successfulLogout

    private val _chosenLanguage = MutableStateFlow("")
    val chosenLanguage: StateFlow<String>
        get() = _chosenLanguage

    private val _newChosenLanguage = MutableSharedFlow<String>()
    val newChosenLanguage: SharedFlow<String>
        get() = _newChosenLanguage

    fun setAppLanguage(lng: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first stored value is compared, so choosing the current language (stored
            // "en", lng "en") saves nothing and emits nothing.
            val userLang = dataStore.getLanguage().first()

            if (userLang == lng) {
                return@launch
            }
            dataStore.saveLanguage(lng)
            // This flow has no replay, so the new language reaches only collectors that are active
            // when it is emitted.
            _newChosenLanguage.emit(lng)
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            // The repository is called only when the local logout returns true, and an exception
            // from it skips the emit.
            if (dataStore.logout()) {
                try {
                    authenticationRepository.logoutUser()
                    _successfulLogout.emit(true)
                } catch (e: Exception) {
                    // logout failures are ignored
                }
            }
        }
    }
    fun getLanguage() {
        viewModelScope.launch {
            // Until this read finishes, chosenLanguage keeps its empty initial string.
            _chosenLanguage.value = dataStore.getLanguage().first()
        }
    }
}
