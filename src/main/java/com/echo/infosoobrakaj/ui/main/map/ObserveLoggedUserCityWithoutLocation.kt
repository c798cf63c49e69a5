/*
 * Collects cities lacking a location into a CityWithoutLocationCollector, suspending meanwhile.
 */
package com.echo.infosoobrakaj.ui.main.map

suspend fun MapFragment.observeLoggedUserCityWithoutLocation(){
    viewModel.getCityPointWithoutLocation.collect(CityWithoutLocationCollector(this))
}
