/*
 * Collects the flow on a ScopedLauncher only while it is at least STARTED. Collection restarts on
 * each start, and the call suspends until the lifecycle is destroyed.
 */
package com.telvolin.who_calls.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> ScopedLauncher.baseActivityLifecycleCollector(
    flow: Flow<T>,
    block: (T) -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { block(it) }
}
