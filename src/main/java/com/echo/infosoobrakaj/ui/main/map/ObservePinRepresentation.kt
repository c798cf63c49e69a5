/*
 * Collects local event lists into a LocalEventsCollector, suspending meanwhile.
 */
package com.echo.infosoobrakaj.ui.main.map

suspend fun MapFragment.observePinRepresentation(){
    viewModel.getLocalEventList.collect(LocalEventsCollector(this))
}
