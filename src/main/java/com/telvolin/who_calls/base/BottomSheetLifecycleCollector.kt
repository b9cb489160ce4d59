/*
 * Runs block for each value while the sheet's view is at least STARTED, and restarts collection on
 * every start. It needs an existing view, because viewLifecycleOwner throws without one.
 */
package com.telvolin.who_calls.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> BaseBottomSheetDialogFragment.bottomSheetLifecycleCollector(
    flow: Flow<T>,
    block: (T) -> Unit
) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { block(it) }
}
