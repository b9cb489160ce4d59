/*
 * Sets the view's alpha to each animated Float from a ValueAnimator; mode selects between two
 * branches that apply the same update, and non-Float values make the cast throw.
 */
package ui.dim

import android.animation.ValueAnimator
import android.view.View

class DimAlphaAnimationListener(
    private val view: View,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                view.setAlpha(animation.getAnimatedValue() as Float)
            }
            else -> {
                view.setAlpha(animation.getAnimatedValue() as Float)
            }
        }
    }
}
