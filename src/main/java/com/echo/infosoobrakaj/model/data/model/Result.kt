/*
 * Base result with an optional, mutable error message that defaults to null.
 */
package com.echo.infosoobrakaj.model.data.model

open class Result(
    var exception: String? = null
)
