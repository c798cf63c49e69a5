/*
 * Returns a new CitySelectAdapter on each call, with no shared state.
 */
package com.echo.infosoobrakaj.ui.main.map

object CitySelectAdapterFactory :
    Function0<CitySelectAdapter> {

    override fun invoke(): CitySelectAdapter = CitySelectAdapter()
}
