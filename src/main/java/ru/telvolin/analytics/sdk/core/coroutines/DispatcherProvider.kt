/*
 * Hands out the coroutine dispatchers for IO, default, main and unconfined work through one
 * interface.
 */
package ru.telvolin.analytics.sdk.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    fun default_(): CoroutineDispatcher

    fun main(): CoroutineDispatcher

    fun unconfined(): CoroutineDispatcher
}
