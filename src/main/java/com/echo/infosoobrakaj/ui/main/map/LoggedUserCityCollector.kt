/*
 * Shows the collected city's localized name as the map search view's query hint.
 */
package com.echo.infosoobrakaj.ui.main.map

import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.ui.main.city.CityEnum
import kotlinx.coroutines.flow.FlowCollector

class LoggedUserCityCollector(private val fragment: MapFragment) : FlowCollector<City?> {

    override suspend fun emit(value: City?) {
        // A null city keeps the current hint, but a city with a null name sets the hint to null.
        value?.let {
            fragment.binding.searchView.queryHint =
                value.name?.let { city -> CityEnum.getLocalizeStringName(fragment.requireContext(), city) }
        }
    }
}
