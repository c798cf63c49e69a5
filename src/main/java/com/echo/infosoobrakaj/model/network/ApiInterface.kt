/*
 * Declares a Retrofit service with one suspending GET call.
 */
package com.echo.infosoobrakaj.model.network

import retrofit2.http.GET

interface ApiInterface {

    @GET("")
    suspend fun getData()

}
