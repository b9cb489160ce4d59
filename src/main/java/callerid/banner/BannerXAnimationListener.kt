/*
 * Moves an overlay view sideways while a ValueAnimator runs: each frame writes the animated Int
 * into the layout's x and, when the service has a window manager, reapplies the layout through it.
 */
package callerid.banner

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import com.telvolin.who_calls.service.ProtectorCallScreeningService

class BannerXAnimationListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val service: ProtectorCallScreeningService,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val INCOMING_DIRECTION: Int = ProtectorCallScreeningService.INCOMING_DIRECTION
        // The animator must supply Int values; any other type makes this cast throw.
        layoutParams.x = animation.getAnimatedValue() as Int
        val windowManager: ViewManager? = service.windowManager
        if (windowManager != null) {
            windowManager.updateViewLayout(view, this.layoutParams)
        }
    }
}
