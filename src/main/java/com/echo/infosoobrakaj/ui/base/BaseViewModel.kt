package com.echo.infosoobrakaj.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class BaseViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
) : ViewModel() {

    private val showProgress = MutableLiveData<Boolean>()
    private val showError = MutableLiveData<UiText>()

    /**
     * Empty User until the stored one arrives; the collector may replace it with null.
     */
    var user: User? = User()
        private set

    init {
        // Keep the cached user in sync with the stored one
        viewModelScope.launch {
            dataStore.getUser().collect {
                user = it
            }
        }
    }

    fun checkIfIsActiveUser(): Boolean {
        // True only when the stored user has a non-empty cityId. It is read from the store, since
        // the cached user may not have arrived yet when a screen is created.
        return runBlocking { dataStore.getUser().first() }?.cityId.isNullOrEmpty().not()
    }

    fun saveUser(user: User) {
        viewModelScope.launch {
            dataStore.saveUser(user)
        }
    }

    val showProgressLiveData: MutableLiveData<Boolean> get() {
        return showProgress
    }

    val errorLiveData: MutableLiveData<UiText> get() {
        return showError
    }

    fun showProgress(showProgress: Boolean) {
        // postValue allows calls from background threads; quick successive calls may deliver only
        // the latest value.
        this.showProgress.postValue(showProgress)
    }

    fun <T> handleResponse(networkResult: NetworkResult<T>, onSuccess: ((response: NetworkResult.Success<T>?) -> Unit)?) {
        if (networkResult is NetworkResult.Failure) {
            // Set directly, so handleResponse must run on the main thread.
            showError.value = networkResult.exception
        } else if (networkResult is NetworkResult.Success) {
            // Results that are neither Failure nor Success are ignored.
            onSuccess?.invoke(networkResult)
        }
    }

}
