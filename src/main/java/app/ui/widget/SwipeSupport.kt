/*
 * Adds helpers for the swipeable button: a typed accessor for its thumb and a 100 ms press-scale
 * animation.
 */
package app.ui.widget

import android.view.View
import android.widget.FrameLayout
import app.storage.ActivityContentView
import ui.cards.LayoutHolder

/** The swipeable button's thumb in its LayoutHolder (the action slot). */
val LayoutHolder.swipeableButton: FrameLayout
    get() = action as FrameLayout

/** Scales [view] to [scale] in both directions (press feedback). */
fun ActivityContentView.Companion.scaleTo(view: View, scale: Float) {
    // Starting a new scale animation cancels the one already running on these properties, so quick
    // presses never stack.
    view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start()
}
