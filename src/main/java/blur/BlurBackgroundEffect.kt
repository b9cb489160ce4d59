/*
 * Wraps a lazily created blurring.Blurer drawer and replays the last enabled and attached flags
 * onto it whenever it is rebuilt; a radius change drops the drawer so the next call builds one
 * with the new value.
 */
package blur

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/**
 * Blurs [backgroundView] (the activity content) behind [view], tinted with [blurColor]; [background]
 * (the window background) is drawn first, so a transparent content still shows under the blur.
 */
class BlurBackgroundEffect(
    private val view: View,
    private val backgroundView: ViewGroup,
    private val blurColor: Int,
    private val blurer: Blurer,
) : BackgroundEffect {
    var background: Drawable? = null

    var blurRadius: Float = 20f
        set(value) {
            field = value
            drawer = null
        }

    private var drawer: blurring.Blurer? = null
    private var enabled = false
    private var attached = false

    /**
     * A rebuilt drawer gets the current flags before first use, so it starts in the same state as
     * the one it replaced.
     */
    private fun drawer(): blurring.Blurer =
        drawer ?: blurer.create(view, backgroundView, blurColor, blurRadius).also {
            it.setBlurEnabled(enabled)
            it.setBlurActive(attached)
            drawer = it
        }

    override fun shouldDraw(canvas: Canvas): Boolean {
        // The window background is painted only while the effect is enabled, attached and drawing
        // to a hardware canvas.
        if (enabled && attached && canvas.isHardwareAccelerated) {
            background?.let {
                it.setBounds(0, 0, view.width, view.height)
                it.draw(canvas)
            }
        }
        return drawer().draw(canvas)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        drawer().setBlurEnabled(enabled)
    }

    override fun setAttached(attached: Boolean) {
        this.attached = attached
        drawer().setBlurActive(attached)
    }

    override fun updateSize() {
        drawer?.updateSize()
    }

    /**
     * Deactivates and forgets the drawer; a later call builds a new one.
     */
    override fun release() {
        drawer?.setBlurActive(false)
        drawer = null
    }
}
