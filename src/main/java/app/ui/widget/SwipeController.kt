/*
 * Holds one view's release state, lastUpTime and armed, and passes each release to the supplied
 * action, which may read and change that state.
 */
package app.ui.widget

import android.view.View

/**
 * Release handling for a swipe-controlled [view]: [onRelease] runs on every finger release;
 * [armed] is false for a release that comes more than 300 ms after the previous one (see
 * SwipeTouchListener kind 0), and [lastUpTime] is the time of the previous release.
 */
class SwipeController(val view: View, private val releaseAction: (SwipeController) -> Unit) {
    var lastUpTime: Long = 0L
    var armed: Boolean = true

    fun onRelease() = releaseAction(this)
}
