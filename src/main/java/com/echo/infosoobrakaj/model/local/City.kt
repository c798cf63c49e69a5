/*
 * City entry tied to a country through countryId; the backing field of isSelected is marked
 * transient.
 */
package com.echo.infosoobrakaj.model.local

data class City(
    val cityId: String? = null,
    val countryId: String? = null,
    val name: String? = null,
    @Transient
    val isSelected: Boolean? = false,
    val nameMk: String? = null,
    val nameEn: String? = null,
)
