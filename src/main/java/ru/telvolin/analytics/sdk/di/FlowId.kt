/*
 * Qualifier marking the flow-ID binding so Dagger can tell it from others of the same type.
 */
package ru.telvolin.analytics.sdk.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FlowId
