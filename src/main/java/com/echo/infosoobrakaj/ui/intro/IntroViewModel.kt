/*
 * Gives the intro screen one action: a coroutine in viewModelScope that stores the passed flag
 * through SplashRepository. The call returns at once, and the coroutine is cancelled if the
 * ViewModel is cleared first.
 */
package com.echo.infosoobrakaj.ui.intro

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.repository.SplashRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroViewModel @Inject constructor(
    private val splashRepository: SplashRepository,
    private val dataStore: PreferenceDataStore
) : BaseViewModel(dataStore) {

    fun setIntroPassed() {
        viewModelScope.launch {
            splashRepository.setIntroPassed(true)
        }
    }
}
