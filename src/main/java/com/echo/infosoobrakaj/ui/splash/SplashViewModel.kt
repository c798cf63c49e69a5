/*
 * Runs the splash screen's startup checks, each in a coroutine tied to the ViewModel's lifetime.
 * isIntroPassed, getLanguages and getIsUserLoggedIn read one value from SplashRepository or
 * PreferenceDataStore and post it as a ViewState variant on a single LiveData the screen observes.
 * updateRemoteUser runs first for a signed-in user, and only its success triggers the local user
 * refresh and the reset of stored reads.
 */
package com.echo.infosoobrakaj.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.SplashRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val splashRepository: SplashRepository,
    private val dataStore: PreferenceDataStore,
    private val firebaseAuth: FirebaseAuth
) :
    BaseViewModel(dataStore) {

    /**
     * All results share one LiveData, so the observer tells them apart by subtype, and an inactive
     * observer receives only the latest one.
     */
    sealed class ViewState() {
        data class ShowLoadingState(val loading: Boolean) : ViewState()
        data class SkipIntro(val skipIntro: Boolean) : ViewState()
        data class CurrentUser(val firebaseUser: NetworkResult<FirebaseUser>) : ViewState()
        data class Languages(val languages: List<Language>) : ViewState()
        data class IsUserLoggedIn(val userLoggedIn: Boolean) : ViewState()
    }

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    fun isIntroPassed() {
        viewModelScope.launch {
            mutableViewState.value =
                ViewState.SkipIntro(
                    splashRepository.getIntroPassed()
                )
        }
    }

    /**
     * Does nothing without a signed-in user, and saves the user only when the response holds a
     * non-null result.
     */
    private fun updateLocalUser() {
        if (firebaseAuth.currentUser != null) {
                viewModelScope.launch {
                    splashRepository.updateUser()?.let { state ->
                        handleResponse(state) {
                            it?.result?.let { user ->
                                saveUser(user) }
                        }
                    }
                }
        }
    }

    fun updateRemoteUser() {
        if (firebaseAuth.currentUser != null) {
                viewModelScope.launch {
                    // The uid is read again inside the coroutine, after the signed-in check made
                    // before launch.
                    val result = splashRepository.updateUserRemotely(firebaseAuth.currentUser?.uid)
                    if (result is NetworkResult.Success) {
                        // Runs only on Success, so any other result leaves the local user and read
                        // counts unchanged.
                        updateLocalUser()
                        dataStore.resetUserReads()
                    }
                }
        }
    }

    fun getLanguages() {
        viewModelScope.launch {
            // collect keeps running until the ViewModel is cleared and posts a new Languages state
            // on each emission, so every call adds another collector.
            dataStore.getLanguages().collect {
                mutableViewState.value = ViewState.Languages(it)
            }
        }
    }

    fun saveLanguages(languages: List<Language>) {
        viewModelScope.launch {
            dataStore.saveLanguages(languages)
        }
    }

    fun getIsUserLoggedIn() {
        viewModelScope.launch {
            mutableViewState.value = ViewState.IsUserLoggedIn(splashRepository.getIsLoggedIn())
        }
    }
}
