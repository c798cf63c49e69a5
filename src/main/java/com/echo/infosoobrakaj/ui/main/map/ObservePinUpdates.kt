/*
 * Suspends while collecting the view model's new-event flow into a PinUpdateCollector for the
 * fragment.
 */
package com.echo.infosoobrakaj.ui.main.map

internal suspend fun observePinUpdates(fragment: MapFragment) {
    fragment.viewModel.getNewEvent.collect(PinUpdateCollector(fragment))
}
