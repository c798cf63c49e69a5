/*
 * An OkHttp interceptor that rebuilds each request with a JSON Content-Type header before passing
 * it on.
 */
package com.echo.infosoobrakaj.model.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().addHeader("Content-Type", "application/json").build()
        return chain.proceed(request)
    }
}
