/*
 * Draws Card and BlurView under Robolectric's native graphics mode so that pixel reads reflect
 * real drawing. The first test maps each CardBackgroundState to a fill colour and an outline
 * provider, then round-trips the state through a Bundle in a Parcel. The second test places
 * coloured views behind a BlurView and a blurred Card, copies the window with PixelCopy and
 * compares pixels within a small tolerance. The third test checks press scaling on a
 * PressScaleBlurView subclass. snapshot must come after views are added, since it idles the looper
 * to lay them out first.
 */
package ru.telvolin.design

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.SparseArray
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import outline.CardOutlineProvider
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show
import ru.telvolin.design.blur.BlurView
import util.SensitiveDataMasker
import java.time.Duration

/**
 * Card's background states, corners, outline and saved state; BlurView and a BLURRED Card drawing
 * a blurred, tinted copy of what lies behind them (hardware drawing, hence native graphics);
 * PressScaleBlurView shrinking on press.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardTest {

    @Test
    fun cardTakesItsBackgroundStateFromAttributesWithCornersOutlineAndSavedState() {
        val activity = ControlHost.activity()
        // The default corner radius as a float, matched exactly against both the card radius and
        // the outline radius.
        val corner = activity.resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()
        val white = activity.show(Card(activity, attrs()))
        assertEquals(CardBackgroundState.WHITE, white.cardBackgroundState)
        assertEquals(ContextCompat.getColor(activity, R.color.background_secondary_elevated), white.cardBackgroundColor.defaultColor)
        assertEquals(corner, white.radius, 0f)
        assertTrue(white.clipToOutline)
        // WHITE: a rounded outline one pixel inside the card
        white.layout(0, 0, 200, 100)
        val outline = Outline().also { white.outlineProvider.getOutline(white, it) }
        // getRect is false unless the outline is a rect or rounded rect, so asserting it also
        // checks the outline's shape.
        val rect = Rect().also { assertTrue(outline.getRect(it)) }
        assertEquals(Rect(1, 1, 199, 99), rect)
        assertEquals(corner, outline.radius, 0f)
        assertTrue(white.outlineProvider is CardOutlineProvider)

        // GREY has no outline provider. Switching to BLURRED makes the fill transparent and uses
        // the framework BACKGROUND provider.
        val grey = activity.show(Card(activity, attrs(R.attr.mtsCardBackgroundState to "grey", R.attr.mtsCardAnimationOnClickEnabled to "false")))
        assertEquals(CardBackgroundState.GREY, grey.backgroundState)
        assertFalse(grey.animationOnClickEnabled)
        assertEquals(ContextCompat.getColor(activity, R.color.background_secondary), grey.cardBackgroundColor.defaultColor)
        assertNull(grey.outlineProvider)
        grey.cardBackgroundState = CardBackgroundState.INVERTED
        assertEquals(ContextCompat.getColor(activity, R.color.background_inverted), grey.cardBackgroundColor.defaultColor)
        grey.cardBackgroundState = CardBackgroundState.BLURRED
        assertEquals(Color.TRANSPARENT, grey.cardBackgroundColor.defaultColor)
        assertSame(ViewOutlineProvider.BACKGROUND, grey.outlineProvider)

        // saved state, through a parcel as the activity's state goes, into a fresh WHITE card
        grey.id = 7
        val states = SparseArray<Parcelable>().also { grey.saveHierarchyState(it) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putSparseParcelableArray("views", states) })
        parcel.setDataPosition(0)
        // Reading with Card's class loader lets the bundle rebuild the card's own saved-state
        // class.
        val saved = parcel.readBundle(Card::class.java.classLoader)!!.getSparseParcelableArray<Parcelable>("views")
        parcel.recycle()
        val restored = activity.show(Card(activity, attrs())).apply { id = 7 }
        restored.restoreHierarchyState(saved)
        // The fresh card starts as WHITE, so BLURRED and the disabled click animation can only
        // have come from the saved state.
        assertEquals(CardBackgroundState.BLURRED, restored.backgroundState)
        assertFalse(restored.animationOnClickEnabled)
        assertEquals(Color.TRANSPARENT, restored.cardBackgroundColor.defaultColor)
    }

    @Test
    fun blurViewAndBlurredCardShowABlurredTintedCopyOfWhatIsBehindThem() {
        val activity = ControlHost.activity()
        val host = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        // behind: red up to x=160, blue from there
        host.addView(View(activity).apply { setBackgroundColor(Color.RED) }, FrameLayout.LayoutParams(160, 300))
        host.addView(View(activity).apply { setBackgroundColor(Color.BLUE) }, FrameLayout.LayoutParams(160, 300).apply { leftMargin = 160 })
        // a BlurView joined as IconButton joins it, with a green child of its own on its left
        val blurView = BlurView(activity, attrs(R.attr.blurOverlayColor to "#80FFFFFF"))
        blurView.addView(View(activity).apply { setBackgroundColor(Color.GREEN) }, FrameLayout.LayoutParams(30, 80))
        SensitiveDataMasker.maskView(blurView, activity)
        blurView.setBlurEnabled(true)
        host.addView(blurView, FrameLayout.LayoutParams(200, 80).apply { leftMargin = 60; topMargin = 20 })
        val card = Card(activity, attrs(R.attr.mtsCardBackgroundState to "blurred"))
        host.addView(card, FrameLayout.LayoutParams(200, 80).apply { leftMargin = 60; topMargin = 150 })

        val shot = snapshot(activity)
        val white50 = 0x80FFFFFF.toInt()
        val tint = ContextCompat.getColor(activity, R.color.control_blur)
        // Each triple holds a row, its overlay and a red sample column far enough from x 160 that
        // the blur leaves it alone: 125 for the BlurView, 80 for the Card. At x 240 both views are
        // over blue, and x 40 lies left of both views.
        for ((y, overlay, far) in listOf(Triple(60, white50, 125), Triple(190, tint, 80))) {
            // far from the edge: the colour behind under the overlay; outside: untouched
            assertColor(ColorUtils.compositeColors(overlay, Color.RED), shot.getPixel(far, y))
            assertColor(ColorUtils.compositeColors(overlay, Color.BLUE), shot.getPixel(240, y))
            assertColor(Color.RED, shot.getPixel(40, y))
            // near the edge the two sides run into each other, as a sharp copy would not
            val left = shot.getPixel(155, y)
            val right = shot.getPixel(165, y)
            // The margin of 20 above the plain overlaid colour requires a clear bleed from the
            // other side five pixels from the edge.
            assertTrue("blue left of the edge at y=$y: ${Integer.toHexString(left)}", Color.blue(left) > Color.blue(ColorUtils.compositeColors(overlay, Color.RED)) + 20)
            assertTrue("red right of the edge at y=$y: ${Integer.toHexString(right)}", Color.red(right) > Color.red(ColorUtils.compositeColors(overlay, Color.BLUE)) + 20)
        }
        // the BlurView's own child is drawn sharp over the blur and is not blurred into it
        assertColor(Color.GREEN, shot.getPixel(85, 60))
        // x 85 falls inside the green child at x 60 to 90. x 95, just past it, must show the red
        // behind under the white overlay, with no green smeared in.
        assertColor(ColorUtils.compositeColors(white50, Color.RED), shot.getPixel(95, 60))

        // back to GREY: the card is opaque grey again, no blur
        card.cardBackgroundState = CardBackgroundState.GREY
        // x 155 is next to the edge, so once the blur is gone it must show the plain grey fill
        // rather than a mix.
        assertColor(ContextCompat.getColor(activity, R.color.background_secondary), snapshot(activity).getPixel(155, 190))
    }

    @Test
    fun pressScaleBlurViewShrinksOnPressAndComesBackOnRelease() {
        val activity = ControlHost.activity()
        val view = activity.show(object : PressScaleBlurView(activity, attrs()) {})
        var clicks = 0
        view.setOnClickListener { clicks++ }
        val down = SystemClock.uptimeMillis()
        // DOWN must return true, meaning the view claims the gesture; only then is the later UP
        // delivered to it.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0.96f, view.scaleX, 0.001f)
        assertEquals(0.96f, view.scaleY, 0.001f)
        // The UP keeps the DOWN's down time and comes 300 ms later, so the two form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, view.scaleX, 0.001f)
        assertEquals(1f, view.scaleY, 0.001f)
        assertEquals(1, clicks)
    }

    /** What the window shows, drawn by the hardware renderer as on a device. */
    private fun snapshot(activity: AppCompatActivity): Bitmap {
        shadowOf(Looper.getMainLooper()).idle() // lays out what was added
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // Starts at a value other than SUCCESS, so a callback that never runs fails the assertion
        // below.
        var result = -1
        // The callback is posted to the main handler, so the second idle is what delivers the
        // result.
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PixelCopy.SUCCESS, result)
        return bitmap
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Compares red, green and blue within 3 per channel and ignores alpha, which absorbs
        // rounding in blending and blur.
        val close = listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) <= 3 }
        assertTrue("expected ${Integer.toHexString(expected)}, got ${Integer.toHexString(actual)}", close)
    }
}
