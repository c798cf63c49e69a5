/*
 * Switches between the search icon and the search bar on each emitted flag: true makes the icon
 * invisible and reveals the bar with its show animation, false shows the icon again and hides the
 * bar with its hide animation.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.shared.helpers.utils.hideViewWithAnimation
import com.echo.infosoobrakaj.shared.helpers.utils.showViewWithAnimation
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import kotlinx.coroutines.flow.FlowCollector

class OpenSearchViewCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.ivOpenSearch.makeInvisible()
            fragment.binding.llSearch.show()
            // The bar is made visible first, then its show animation starts.
            fragment.binding.llSearch.startAnimation(
                fragment.binding.llSearch.showViewWithAnimation()
            )
        } else {
            fragment.binding.ivOpenSearch.show()
            // The bar is hidden before its hide animation is started.
            fragment.binding.llSearch.hide()
            fragment.binding.llSearch.startAnimation(
                fragment.binding.llSearch.hideViewWithAnimation()
            )
        }
    }
}
