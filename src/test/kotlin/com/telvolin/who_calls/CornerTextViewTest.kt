/*
 * A Robolectric test that builds the view from a synthetic attribute set and checks the parsed
 * stroke values. It then measures, lays out and draws the view once to a bitmap.
 */
package com.telvolin.who_calls

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stroke outline comes from the layout attributes (hard-coded ids in ProtectorAttrs); a draw leaves the view as it was. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CornerTextViewTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun strokeFromAttributesAndDrawRestoresTheView() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cornerStrokeColor, "#ff0000")
            .addAttribute(R.attr.cornerStrokeJoin, "round")
            .addAttribute(R.attr.cornerStrokeWidth, "3px")
            .build()
        val view = CornerTextView(context, attrs)
        // The hex string #ff0000 parses to the same int as Color.RED, and "3px" is a plain pixel
        // dimension, so no density scaling applies.
        assertEquals(Color.RED, view.strokeColor)
        assertEquals(Paint.Join.ROUND, view.strokeJoin)
        assertEquals(3f, view.strokeWidth)
        assertEquals(10f, view.strokeMiter) // absent: 10 px

        assertNull(CornerTextView(context, Robolectric.buildAttributeSet().build()).strokeColor) // no colour, no outline

        val icon = ColorDrawable(Color.BLUE).apply { setBounds(0, 0, 8, 8) }
        view.text = "42%"
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        // Zero measure specs are UNSPECIFIED, so the view takes its natural size for the text and
        // the 8 px icon, which gives the bitmap non-zero bounds.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // After the draw, the flag is cleared, the very same drawable instance is back in the left
        // slot, and the paint style is FILL.
        assertFalse(view.isDrawing)
        assertSame(icon, view.compoundDrawables[0])
        assertEquals(Paint.Style.FILL, view.paint.style)
    }
}
