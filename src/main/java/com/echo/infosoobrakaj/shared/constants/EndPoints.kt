/*
 * Holds the network base URL, the request content type and the data endpoint path.
 */
package com.echo.infosoobrakaj.shared.constants

object EndPoints {

    const val BASE_URL = "https://jsonplaceholder.typicode.com/"

    const val CONTENT_TYPE = "application/json"

    const val GET_DATA = ""
}
