/*
 * launchInViewScope collects a flow in the view lifecycle's scope through
 * fragmentLifecycleCollector, only while the view is started. It returns the Job so collection can
 * be cancelled early.
 */
package com.telvolin.who_calls.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {
    fun <T> Flow<T>.launchInViewScope(block: (T) -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            fragmentLifecycleCollector(this@launchInViewScope, block)
        }
}
