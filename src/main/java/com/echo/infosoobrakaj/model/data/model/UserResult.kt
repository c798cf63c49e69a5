/*
 * Wraps a User; the inherited exception is left out of data-class equality.
 */
package com.echo.infosoobrakaj.model.data.model

import com.echo.infosoobrakaj.model.local.User

data class UserResult(
    val user: User
) : Result()
