package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.model.local.City
import kotlinx.coroutines.flow.FlowCollector

class LoggedUserCityCollector(private val fragment: MapFragment) : FlowCollector<City?> {
    /**
     * A null city is passed straight through to getEvents, not filtered here.
     */
    override suspend fun emit(value: City?) {
        fragment.viewModel.getEvents(value)
    }
}
