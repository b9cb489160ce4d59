/*
 * Draws its text several times per frame: shadow layers first, then an optional stroke pass
 * configured from styled attributes, then outline layers. After that it restores the compound
 * drawables, background and text colour. While isDrawing is set, invalidate, postInvalidate and
 * requestLayout are swallowed, so the colour, shadow and drawable changes made during onDraw
 * schedule no new frame or layout. The compound padding getters then return values captured at the
 * start of the draw, because the drawables are briefly removed. Canvas and bitmap pairs are cached
 * per view size under a "WxH" key.
 */
package com.telvolin.who_calls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import kotlin.Pair as CertificateResource
import app.callerid.tasks.ProtectorAttrs
import java.util.WeakHashMap

class CornerTextView(
    context: Context,
    attrs: AttributeSet?
) : TextView(context, attrs, 0) {
    /**
     * Order is left, right, top, bottom, matching the indices the padding getters read (0, 1, 2,
     * 3).
     */
    var paddings: IntArray? = null
    var isDrawing = false
    /**
     * onDraw reads both lists with !!, so setting either to null makes the next draw throw.
     */
    var shadowLayers: ArrayList<FakeTextLayer>? = ArrayList()
    var outlineLayers: ArrayList<FakeTextLayer>? = ArrayList()

    var bufferCanvas: Canvas? = null
    var bufferBitmap: Bitmap? = null

    /**
     * Maps a "%dx%d" size key, such as "320x48", to a reusable canvas and bitmap pair.
     */
    var bitmapCache: WeakHashMap<String, CertificateResource<Canvas, Bitmap>>? = null

    /**
     * A null colour means no stroke pass. strokeJoin is assigned only together with it, so onDraw
     * reads strokeJoin only inside strokeColor?.let.
     */
    var strokeColor: Int? = null
    var strokeWidth = 0f
    var strokeMiter = 0f
    lateinit var strokeJoin: Paint.Join

    init {
        if (bitmapCache == null) {
            bitmapCache = WeakHashMap()
        }

        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(
                attrs,
                ProtectorAttrs.attrs
            )
            // Attribute indices: 0 border color, 1 join, 2 miter, 3 width
            val hasBorder = a.hasValue(0)
            if (hasBorder) {
                // Defaults when an attribute is absent: width 1 px, colour black, miter 10 px,
                // join MITER.
                val width =
                    a.getDimensionPixelSize(3, 1)
                val color = a.getColor(0, Color.BLACK)
                val miter =
                    a.getDimensionPixelSize(2, 10)
                // Any value other than 0, 1 or 2 makes the !! below throw NullPointerException.
                val join = a.getInt(1, BORDER_MITER)
                val strokeJoin: Paint.Join =
                    when (join) {
                        BORDER_MITER -> Paint.Join.MITER
                        BORDER_BEVEL -> Paint.Join.BEVEL
                        BORDER_ROUND -> Paint.Join.ROUND
                        else -> null
                    }!!
                strokeWidth = width.toFloat()
                strokeColor = color
                this.strokeJoin = strokeJoin
                strokeMiter = miter.toFloat()
            }
            // The TypedArray must be recycled after use, whether or not a border was set.
            a.recycle()
        }
        // Outline layers are drawn through a software layer.
        if ((outlineLayers ?: emptyList()).isNotEmpty()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * This guard and the same one in the overrides below discard every redraw request made while
     * onDraw mutates the view.
     */
    override fun invalidate() {
        if (!isDrawing) {
            super.invalidate()
        }
    }

    override fun postInvalidate() {
        if (!isDrawing) {
            super.postInvalidate()
        }
    }

    override fun invalidate(rect: Rect?) {
        if (!isDrawing) {
            super.invalidate(rect)
        }
    }

    override fun postInvalidate(left: Int, top: Int, right: Int, bottom: Int) {
        if (!isDrawing) {
            super.postInvalidate(left, top, right, bottom)
        }
    }

    override fun invalidate(l: Int, t: Int, r: Int, b: Int) {
        if (!isDrawing) {
            super.invalidate(l, t, r, b)
        }
    }

    /**
     * During drawing the compound drawables are null, so super would return bare padding. The
     * captured values keep each redraw placed where the first pass put the text.
     */
    override fun getCompoundPaddingBottom(): Int {
        return if (!isDrawing) {
            super.getCompoundPaddingBottom()
        } else {
            if (paddings != null) {
                paddings!![3]
            } else {
                0
            }
        }
    }

    override fun getCompoundPaddingLeft(): Int {
        return if (!isDrawing) {
            super.getCompoundPaddingLeft()
        } else {
            if (paddings != null) {
                paddings!![0]
            } else {
                0
            }
        }
    }

    override fun getCompoundPaddingRight(): Int {
        return if (!isDrawing) {
            super.getCompoundPaddingRight()
        } else {
            if (paddings != null) {
                paddings!![1]
            } else {
                0
            }
        }
    }

    override fun getCompoundPaddingTop(): Int {
        return if (!isDrawing) {
            super.getCompoundPaddingTop()
        } else {
            if (paddings != null) {
                paddings!![2]
            } else {
                0
            }
        }
    }

    /**
     * Always null, so no foreground drawable is ever drawn over the layered text.
     */
    override fun getForeground(): Drawable? {
        return null
    }

    override fun onDraw(canvas: Canvas) {
        // The normal pass runs first, with drawables present. paddings is captured afterwards but
        // before isDrawing is set, so the getters still return real values here.
        super.onDraw(canvas)
        paddings = intArrayOf(
            compoundPaddingLeft,
            compoundPaddingRight,
            compoundPaddingTop,
            compoundPaddingBottom
        )
        isDrawing = true
        val background = background
        val drawables = compoundDrawables
        val originalColor = currentTextColor
        // Removes the drawables so the layer and stroke passes repaint only the text, not the
        // icons.
        setCompoundDrawables(null, null, null, null)
        for (layer in shadowLayers!!) {
            setShadowLayer(layer.radius, layer.dx, layer.dy, layer.color)
            setTextColor(layer.color)
            layer.draw(canvas)
        }
        // Clears the last layer's shadow so the stroke pass and the final text are not shadowed.
        setShadowLayer(0f, 0f, 0f, 0)
        setTextColor(originalColor)

        // Switches the shared paint to STROKE, redraws the text as an outline in the stroke
        // colour, then sets FILL and the original colour back. The colour changes trigger no
        // redraw because isDrawing is true.
        strokeColor?.let {
            val origPaint = paint
            origPaint.style = Paint.Style.STROKE
            origPaint.strokeJoin = strokeJoin
            origPaint.strokeMiter = strokeMiter
            setTextColor(strokeColor ?: 0)
            origPaint.strokeWidth = strokeWidth
            super.onDraw(canvas)
            origPaint.style = Paint.Style.FILL
            setTextColor(originalColor)
        }

        if (outlineLayers!!.size > 0) {
            // The cache is per instance and keyed by the current size, so after a resize a new
            // pair is made and the old one stays under its own key.
            val key = String.format("%dx%d", width, height)
            val cachedBuffers = bitmapCache!![key]
            if (cachedBuffers != null) {
                bufferCanvas = cachedBuffers.first as Canvas?
                bufferBitmap = cachedBuffers.second as Bitmap?
            } else {
                bufferCanvas = Canvas()
                bufferBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                bufferCanvas?.setBitmap(bufferBitmap)
                bitmapCache!![key] = CertificateResource(bufferCanvas!!, bufferBitmap!!)
            }

            val origPaint = paint

            for (layer in outlineLayers ?: emptyList()) {
                layer.draw(canvas)
            }
        }
        // Puts the saved drawables back with their intrinsic bounds. The layout request this
        // triggers is swallowed while isDrawing is still true.
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3]
        )
        setBackgroundDrawable(background)
        setTextColor(originalColor)
        // Cleared last, so none of the restore calls above schedule another draw or layout.
        isDrawing = false
    }

    /**
     * Drawable and colour changes during onDraw would request layout. Dropping those requests
     * avoids a measure and draw loop.
     */
    override fun requestLayout() {
        if (!isDrawing) {
            super.requestLayout()
        }
    }

    companion object {
        private const val BORDER_MITER = 0
        private const val BORDER_BEVEL = 1
        private const val BORDER_ROUND = 2
    }
}
