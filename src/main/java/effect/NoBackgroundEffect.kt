/*
 * Every lifecycle call is a no-op, and shouldDraw answers true whatever the canvas.
 */
package effect

import android.graphics.Canvas
import blur.BackgroundEffect

/** No background effect: the card draws only itself. */
class NoBackgroundEffect : BackgroundEffect {
    override fun shouldDraw(canvas: Canvas): Boolean = true

    override fun setEnabled(enabled: Boolean) {}

    override fun setAttached(attached: Boolean) {}

    override fun updateSize() {}

    override fun release() {}
}
