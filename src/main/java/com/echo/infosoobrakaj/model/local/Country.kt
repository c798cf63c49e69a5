/*
 * Country record whose code, identifier and name all default to null.
 */
package com.echo.infosoobrakaj.model.local

data class Country(
    val countryCode: String? = null,
    val countryId: String? = null,
    val name: String? = null,
)
