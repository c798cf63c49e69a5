/*
 * Qualifier marking the CoroutineDispatcher that AppModule uses for its default coroutine scope.
 */
package com.echo.infosoobrakaj.di.modules

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
