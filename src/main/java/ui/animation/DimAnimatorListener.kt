package ui.animation

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import ui.actionbar.ActionBarController
import ui.callback.HostCallback

/**
 * kind 0 expects a HostCallback target. Any other kind expects an Activity and is the only path
 * that uses dimView.
 */
class DimAnimatorListener(val target: Any, val dimView: View?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Redraws the parent of the host's container
                val s = target as HostCallback
                ((s.host as ActionBarController).container.parent as View).invalidate()
            }
            else -> {
                // Applies the animated dim color to the status bar and the dim view
                val s = target as Activity
                // This cast throws unless the animator yields Int values, such as ARGB colors.
                val color = animation.animatedValue as Int
                s.window.statusBarColor = color
                dimView?.setBackgroundColor(color)
            }
        }
    }
}
