/*
 * Qualifier that separates a third CoroutineDispatcher binding from the default and IO ones.
 * BINARY retention is enough because Dagger reads it at compile time.
 */
package com.echo.infosoobrakaj.di.modules

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
