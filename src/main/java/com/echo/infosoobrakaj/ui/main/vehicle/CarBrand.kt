/*
 * Car manufacturer entry with id, name, logo URL and transient selection flag.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

data class CarBrand(
    val manufacturerId: Int? = null,
    val manufacturerName: String? = null,
    val imageUrl: String? = null,
    @Transient
    val selected: Boolean = false
)
