/*
 * Wraps an outcome as either a success value or an optional failure text.
 */
package com.echo.infosoobrakaj.model.network

sealed class NetworkResult<out R> {
    data class Success<out R>(val result: R) : NetworkResult<R>()
    data class Failure(val exception: UiText? = null) : NetworkResult<Nothing>()
}
