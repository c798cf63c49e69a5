/*
 * Login-state callback that navigates to the welcome activity only when the flag is true.
 */
package com.echo.infosoobrakaj.ui.main.map

internal class WelcomeNavigationListener(private val fragment: MapFragment) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            fragment.navigateToWelcomeActivity()
        }
    }
}
