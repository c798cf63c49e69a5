/*
 * Initializes a view as an advertisement event, passing it the advertisement and the owning map
 * fragment.
 */
package com.echo.infosoobrakaj.ui.main.map

import android.view.View
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.ui.main.map.customView.AdvertisementEvent

class AdvertisementInitializer(
    private val advertisement: Advertisement?,
    private val fragment: MapFragment
) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // Views of any other type, or a null advertisement, leave the view untouched.
        val advertisementView = view as? AdvertisementEvent ?: return
        advertisement?.let { advertisementView.initView(it, fragment) }
    }
}
