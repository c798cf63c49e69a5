/*
 * Collects remote event lists into a RemoteEventsCollector, suspending meanwhile.
 */
package com.echo.infosoobrakaj.ui.main.map

suspend fun MapFragment.observePinRemoteRepresentation(){
    viewModel.getRemoteEventList.collect(RemoteEventsCollector(this))
}
