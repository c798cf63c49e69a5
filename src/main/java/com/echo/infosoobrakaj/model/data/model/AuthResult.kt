/*
 * Wraps a uid string; the inherited exception stays out of equals and copy.
 */
package com.echo.infosoobrakaj.model.data.model

data class AuthResult(
    val uid: String
) : Result()
