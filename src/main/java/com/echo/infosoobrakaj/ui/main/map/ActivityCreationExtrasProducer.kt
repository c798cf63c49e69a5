/*
 * Supplies ViewModel creation extras, taking them from the optional producer first and otherwise
 * from the host activity.
 */
package com.echo.infosoobrakaj.ui.main.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A missing producer and a null result both fall back to the activity.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
