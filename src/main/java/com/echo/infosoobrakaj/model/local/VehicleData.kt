/*
 * Immutable vehicle description in which every field is nullable and defaults to null.
 */
package com.echo.infosoobrakaj.model.local

/**
 * Each text field, such as fuel, has a matching numeric id field.
 */
data class VehicleData(
    val manufacturer: String? = null,
    val model: String? = null,
    val fuel: String? = null,
    val year: String? = null,
    val manufacturerId: Int? = null,
    val modelId: Int? = null,
    val yearId: Int? = null,
    val fuelId: Int? = null
)
