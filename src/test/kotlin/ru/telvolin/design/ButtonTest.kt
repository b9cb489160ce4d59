/*
 * Exercises Button under Robolectric: attributes parsed into height, type and loader states, the
 * colours and paddings they select, accessibility info, the press-scale animation, the loader that
 * blocks input, and saved state. Touches are built with MotionEvent and dispatched straight to the
 * view. The main looper is then advanced with idle so animations and posted clicks run before the
 * assertions. Each test builds its own activity through ControlHost.
 */
package ru.telvolin.design

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show

/** The MTS Button built from layout attributes, in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonTest {

    private fun color(view: View, id: Int) = ContextCompat.getColor(view.context, id)

    /**
     * Reads the solid fill of the background, which the tests expect to be a GradientDrawable with
     * a colour state list. Any other background type throws ClassCastException here.
     */
    private fun background(button: Button) = (button.background as GradientDrawable).color!!.defaultColor

    /**
     * DOWN and UP both use the point (5, 5), inside the button, so the pair reads as a tap. The
     * event is recycled after dispatch because obtain draws from a pool.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 5f, 5f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Runs main-looper work due within the given time; 300 ms is used as long enough for the press
     * animation and a posted click to finish.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun buttonTakesHeightTypeTextAndIconsPressesWithScaleAndLoads() {
        val activity = ControlHost.activity()
        val button = activity.show(Button(activity, attrs(
            R.attr.mtsButtonHeightState to "large",
            R.attr.mtsButtonTypeState to "secondary_negative",
            R.attr.mtsButtonText to "Сообщить",
            R.attr.mtsButtonLeftDrawable to "@drawable/ic_mts_input_copy",
            R.attr.mtsButtonRightDrawable to "@drawable/ic_mts_input_info",
        )))
        val res = activity.resources
        // height: the line height plus the vertical padding on both sides; the text's side padding
        assertEquals(ButtonHeightState.LARGE, button.heightState)
        // For LARGE, the expected minimum height is the c1 line height plus twice the large
        // vertical padding. For example, a 20 px line with 12 px padding gives 20 + 2·12 = 44 px.
        assertEquals(
            res.getDimensionPixelOffset(R.dimen.mts_typography_c1_line_height) +
                2 * res.getDimensionPixelOffset(R.dimen.mts_button_text_vertical_padding_large),
            button.binding.container.minimumHeight,
        )
        assertEquals(res.getDimensionPixelOffset(R.dimen.mts_button_text_horizontal_padding_large), button.binding.textContainer.paddingLeft)
        // type: background and text colours, rounded corners
        assertEquals(ButtonTypeState.SECONDARY_NEGATIVE, button.typeState)
        assertEquals(color(button, R.color.control_tertiary_active), background(button))
        assertEquals(res.getDimension(R.dimen.mts_button_rounded_corner_radius), (button.background as GradientDrawable).cornerRadius, 0f)
        assertEquals(color(button, R.color.text_negative), button.binding.textView.currentTextColor)
        assertEquals("Сообщить", button.binding.textView.text.toString())
        // icons on both sides of the text
        val icons = button.binding.textView.compoundDrawables
        assertNotNull(icons[0])
        assertNotNull(icons[2])
        assertEquals(res.getDimensionPixelOffset(R.dimen.mts_button_drawable_padding), button.binding.textView.compoundDrawablePadding)
        // accessibility: read as a button named by its text
        var node = button.binding.root.createAccessibilityNodeInfo()
        assertEquals("Сообщить", node.contentDescription.toString())
        assertEquals(android.widget.Button::class.java.name, node.className.toString())
        assertTrue(node.isEnabled)

        // press-scale: a press shrinks the button to 96%, the release restores it and clicks
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // Idling after DOWN lets the shrink reach its end value of 0.96 before it is checked.
        touch(button, MotionEvent.ACTION_DOWN)
        idle(300)
        assertEquals(0.96f, button.scaleX, 0.001f)
        assertEquals(0.96f, button.scaleY, 0.001f)
        // The release both restores scale 1 and delivers the click, so clicks reaching 1 shows the
        // tap was recognised.
        touch(button, MotionEvent.ACTION_UP)
        idle(300)
        assertEquals(1f, button.scaleX, 0.001f)
        assertEquals(1, clicks)

        // loader: the spinner replaces the text, the button takes no touches and says it is loading
        button.startLoader()
        assertTrue(button.isLoading)
        assertEquals(ButtonLoaderState.ENABLED, button.loaderState)
        assertEquals(View.GONE, button.binding.textContainer.visibility)
        assertEquals(View.VISIBLE, button.binding.progressBar.visibility)
        assertFalse(button.isEnabled)
        node = button.binding.root.createAccessibilityNodeInfo()
        assertEquals(activity.getString(R.string.button_status_loading), node.stateDescription.toString())
        assertFalse(node.isEnabled)
        // A tap while loading must neither click nor scale: clicks stays 1 and scaleX stays 1.
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        idle(300)
        assertEquals(1, clicks)
        assertEquals(1f, button.scaleX, 0.001f)
        // Assigning DISABLED directly undoes the loader: the text returns and the button is
        // enabled again.
        button.loaderState = ButtonLoaderState.DISABLED
        assertEquals(View.VISIBLE, button.binding.textContainer.visibility)
        assertTrue(button.isEnabled)
    }

    @Test
    fun disabledButtonIsGreyedWhileALoadingOneKeepsItsTypeColour() {
        val activity = ControlHost.activity()
        val button = activity.show(Button(activity, attrs(
            R.attr.mtsButtonText to "Отправить",
            R.attr.mtsButtonEnabled to "false",
        )))
        // SMALL PRIMARY by default; disabled from the layout
        assertEquals(ButtonHeightState.SMALL, button.heightState)
        assertEquals(ButtonTypeState.PRIMARY, button.typeState)
        assertFalse(button.isEnabled)
        // Disabled means the inactive background, alpha 0.6 and the tertiary text colour. Enabling
        // switches all three to the PRIMARY values.
        assertEquals(color(button, R.color.control_inactive), background(button))
        assertEquals(0.6f, button.alpha, 0f)
        assertEquals(color(button, R.color.text_tertiary), button.binding.textView.currentTextColor)

        button.isEnabled = true
        assertEquals(color(button, R.color.control_primary_active), background(button))
        assertEquals(1f, button.alpha, 0f)
        assertEquals(color(button, R.color.greyscale_0), button.binding.textView.currentTextColor)

        // loading: no touches, but the type colour and full opacity stay
        button.buttonLoader = ButtonLoaderState.ENABLED
        assertTrue(button.isLoading)
        // updateBackground is called by hand with the current states. The colour checked is
        // therefore the one computed while loading, which keeps the PRIMARY colour and full alpha
        // instead of the disabled grey.
        button.updateBackground(button.heightState, button.typeState)
        assertEquals(color(button, R.color.control_primary_active), background(button))
        assertEquals(1f, button.alpha, 0f)
    }

    @Test
    fun loaderFromTheLayoutTakesNoClicksAndButtonDrawableShows() {
        val activity = ControlHost.activity()
        val button = activity.show(Button(activity, attrs(
            R.attr.mtsButtonLoaderState to "enabled",
            R.attr.mtsButtonDrawable to "@drawable/ic_mts_input_copy",
        )))
        // A loader enabled from the layout disables the button from the start, so the tap below
        // counts no click.
        assertTrue(button.isLoading)
        assertFalse(button.isEnabled)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        idle(300)
        assertEquals(0, clicks)
        // mtsButtonDrawable lands in the start slot of the text view's compound drawables.
        assertNotNull(button.binding.textView.compoundDrawables[0])
    }

    @Test
    fun savedStateKeepsEnabledFlagAndCustomTextColour() {
        val activity = ControlHost.activity()
        val custom = 0xFF123456.toInt()
        val button = activity.show(Button(activity, attrs(R.attr.mtsButtonText to "Отправить")))
        // The custom colour applies while enabled. Disabling then covers it with the tertiary
        // colour, and the restored button must reproduce both.
        button.customTextColor = custom
        assertEquals(custom, button.binding.textView.currentTextColor)
        button.isEnabled = false

        // saved as the activity saves its views, through a parcel
        button.id = View.generateViewId()
        val states = SparseArray<Parcelable>()
        button.saveHierarchyState(states)
        val parcel = Parcel.obtain()
        // The state is written to a Parcel and read back, which checks that it survives
        // serialization and not just an in-memory hand-off. The read-back object replaces the
        // original in the array.
        states[button.id].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        states.put(button.id, InputCardSavedState.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        val restored = activity.show(Button(activity, attrs(R.attr.mtsButtonText to "Отправить")))
        restored.id = button.id
        restored.restoreHierarchyState(states)
        // The restored button is disabled with tertiary text. Enabling it then reveals the custom
        // colour, showing that colour was saved along with the enabled flag.
        assertFalse(restored.isEnabled)
        assertEquals(color(restored, R.color.text_tertiary), restored.binding.textView.currentTextColor)
        restored.isEnabled = true
        assertEquals(custom, restored.binding.textView.currentTextColor)
    }
}
