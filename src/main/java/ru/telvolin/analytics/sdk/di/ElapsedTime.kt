/*
 * Qualifier that distinguishes the injected elapsed-time binding from others of its type.
 */
package ru.telvolin.analytics.sdk.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ElapsedTime
