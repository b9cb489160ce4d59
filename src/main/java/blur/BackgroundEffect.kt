/*
 * The contract for a view's background effect: the view hands it drawing, its enabled and attached
 * state, size changes and release.
 */
package blur

import android.graphics.Canvas

/** What a Card hands its background drawing to (a blur of what lies behind it, or nothing). */
interface BackgroundEffect {
    /** Draws the effect; returns whether the view's own content is drawn too. */
    fun shouldDraw(canvas: Canvas): Boolean

    fun setEnabled(enabled: Boolean)

    fun setAttached(attached: Boolean)

    fun updateSize()

    fun release()
}
