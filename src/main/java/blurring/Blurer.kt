/*
 * The contract between BlurView and its drawing strategy: enabled and active state, size changes
 * and the draw call.
 */
package blurring

import android.graphics.Canvas

/** What BlurView hands its drawing and lifecycle to. */
interface Blurer {
    fun setBlurEnabled(enabled: Boolean)

    /** Draws the blurred backdrop, if any; returns whether the view's own content is drawn too. */
    fun draw(canvas: Canvas): Boolean

    fun setBlurActive(active: Boolean)

    fun updateSize()
}
