package com.echo.infosoobrakaj.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

/**
 * Hands out the one view model its Lazy holds, whatever class is asked for; the caller asks for
 * the class this factory was built for.
 */
class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: dagger.Lazy<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return viewModel.get() as VM
    }
}
