/*
 * Vertical, non-reversed LinearLayoutManager with scrolling disabled in both directions. Both
 * flags are fixed false vals, so each canScroll check short-circuits to false and never calls
 * super.
 */
package com.telvolin.who_calls.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LockableLayoutManager(ctx: Context) : LinearLayoutManager(ctx, VERTICAL, false) {
    val verticalScrollEnabled = false
    val horizontalScrollEnabled = false
    override fun canScrollHorizontally() = horizontalScrollEnabled && super.canScrollHorizontally()
    override fun canScrollVertically() = verticalScrollEnabled && super.canScrollVertically()
}
