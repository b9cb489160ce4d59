/*
 * Collects the flow only while the fragment's view is at least STARTED, restarting on each start.
 * It suspends until that view is destroyed.
 */
package com.telvolin.who_calls.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> BaseFragment.fragmentLifecycleCollector(
    flow: Flow<T>,
    block: (T) -> Unit
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { block(it) }
}
