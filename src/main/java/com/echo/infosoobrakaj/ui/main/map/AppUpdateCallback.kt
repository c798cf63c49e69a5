/*
 * Sends the user to the store only when the reported update is flexible.
 */
package com.echo.infosoobrakaj.ui.main.map

class AppUpdateCallback(private val fragment: MapFragment) :
    Function1<Boolean, Unit> {

    override fun invoke(isFlexible: Boolean) {
        if (isFlexible) fragment.goToStore()
    }
}
