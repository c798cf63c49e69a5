/*
 * Model entry tied to a manufacturer id, with a transient selection flag.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

data class CarModel(
    val modelId: Int? = null,
    val manufacturerId: Int? = null,
    val modelName: String? = null,
    @Transient
    val selected: Boolean = false
)
