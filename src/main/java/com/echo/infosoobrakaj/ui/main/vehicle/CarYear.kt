/*
 * Year entry holding its id and year text, plus a transient selection flag.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

data class CarYear(
    val yearId: Int? = null,
    val year: String? = null,
    @Transient
    val selected: Boolean = false
)
