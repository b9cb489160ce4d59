/*
 * Qualifier marking the Boolean binding that says whether this is the main process.
 */
package ru.telvolin.analytics.sdk.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IsMainProcess
