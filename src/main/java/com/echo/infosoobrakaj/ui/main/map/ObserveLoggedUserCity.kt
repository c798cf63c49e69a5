/*
 * Collects the city flow into a LoggedUserCityCollector, suspending while collecting.
 */
package com.echo.infosoobrakaj.ui.main.map

suspend fun MapFragment.observeLoggedUserCity(){
    viewModel.getCity.collect(LoggedUserCityCollector(this))
}
