/*
 * A FrameLayout that hands its blurring to a Blurer, which is BlurImpl unless replaced.
 * Construction reads the overlay color from styled attributes and falls back to control_blur.
 * Attaching turns blur on only in hardware-accelerated windows, detaching turns it off, and size
 * changes ask the blurer to update. Drawing goes through the blurer first, and the view's own
 * content is drawn only when the blurer returns true.
 */
package ru.telvolin.design.blur

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import blurimpl.BlurImpl
import blurring.BlurViewStyleable
import blurring.Blurer
import com.telvolin.who_calls.R

open class BlurView : FrameLayout {

    var overlayColor = 0

    var blurer: Blurer = BlurImpl()

    /**
     * Without a style attribute, a defStyleAttr of 0 means only the XML attributes and the theme
     * supply values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs, defStyleAttr)
    }

    fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, BlurViewStyleable.attributes, defStyleAttr, 0)
        // Index 0 holds the overlay color.
        overlayColor = a.getColor(
            0,
            ContextCompat.getColor(context, R.color.control_blur)
        )
        a.recycle()
    }

    /**
     * Enables or disables blur.
     *
     * @param enabled Blur On/Off.
     */
    fun setBlurEnabled(enabled: Boolean) {
        blurer.setBlurEnabled(enabled)
    }

    final override fun draw(canvas: Canvas) {
        // The blurer decides whether the view content is drawn.
        if(blurer.draw(canvas))
            super.draw(canvas)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In a software window, blur stays inactive and the view only logs an error.
        if (!isHardwareAccelerated) {
            Log.e("BlurView", "BlurView can't be used in not hardware-accelerated window!")
        } else {
            blurer.setBlurActive(true)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurer.setBlurActive(false)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurer.updateSize()
    }
}
