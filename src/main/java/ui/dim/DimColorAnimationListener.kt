/*
 * Fades a dim overlay by putting each animated Int into the alpha of a fixed base color and
 * applying the result to both the overlay background and the activity's status bar.
 */
package ui.dim

import android.animation.ValueAnimator
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.core.graphics.ColorUtils
import overlay.OverlayView

class DimColorAnimationListener(
    private val baseColor: Int,
    private val dimView: OverlayView,
    activity: FragmentActivity,
) : ValueAnimator.AnimatorUpdateListener {
    private val activity: Activity = activity

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val intValue = animation.getAnimatedValue() as Int
        // An alpha outside 0 to 255 makes setAlphaComponent throw.
        val blend = ColorUtils.setAlphaComponent(baseColor, intValue)
        dimView.setBackgroundColor(blend)
        activity.getWindow().setStatusBarColor(blend)
    }
}
