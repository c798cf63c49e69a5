/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it belong to the
 * activity, not the fragment.
 */
package com.echo.infosoobrakaj.ui.main.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
