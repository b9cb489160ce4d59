package animation

import android.animation.ValueAnimator
import android.app.Activity
import overlay.OverlayView

/**
 * Paints the overlay with the animated colour (an Int from an ArgbEvaluator). With [kind] 1 the
 * status bar takes the same colour, so bar and overlay fade together.
 */
class OverlayColorUpdateListener(
    private val activity: Activity,
    private val overlay: OverlayView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        overlay.setBackgroundColor(color)
        if (kind == 1) activity.window.statusBarColor = color
    }
}
