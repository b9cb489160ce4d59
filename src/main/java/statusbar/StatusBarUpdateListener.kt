/*
 * On every animation frame, sets the activity window's status-bar colour to the animator's current
 * value, which must be an Int or the cast throws.
 */
package statusbar

import android.animation.ValueAnimator
import android.app.Activity

/** Sets the status bar to the animated colour (an Int); [kind] 1 is the colour form callers use. */
class StatusBarUpdateListener(
    private val activity: Activity,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.window.statusBarColor = animation.animatedValue as Int
    }
}
