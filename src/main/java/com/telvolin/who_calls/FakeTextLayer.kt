/*
 * Redraws a TextView's current layout in another colour without re-measuring; nothing is drawn
 * before the view has a layout.
 */
package com.telvolin.who_calls

import android.graphics.Canvas
import android.widget.TextView

/**
 * One extra text pass of a [CornerTextView]: the view's text laid out again in [color]. The view
 * sets the shadow ([radius], [dx], [dy]) on its paint before calling [draw].
 */
class FakeTextLayer(
    private val view: TextView,
    val radius: Float,
    val dx: Float,
    val dy: Float,
    val color: Int
) {
    fun draw(canvas: Canvas) {
        val layout = view.layout ?: return
        view.paint.color = color
        canvas.save()
        // Moves to the text area's origin inside the padding, where the view draws its own layout.
        canvas.translate(view.compoundPaddingLeft.toFloat(), view.extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }
}
