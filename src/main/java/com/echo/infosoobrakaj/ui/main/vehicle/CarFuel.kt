/*
 * Fuel type entry with id, name and a transient selection flag.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

data class CarFuel(
    val fuelId: Int? = null,
    val fuelName: String? = null,
    @Transient
    val selected: Boolean = false
)
