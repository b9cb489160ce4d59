/*
 * Checks that RoundButton and IconButton map their size, type, icon and label attributes onto
 * child views and colours once shown in a Robolectric activity. RoundButton is inspected through
 * its imageView layout params, the radius of its rootLayout CardView and getRoundButtonColor.
 * IconButton is inspected through its binding and a direct performClick.
 */
package ru.telvolin.design

import android.app.Application
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show

/** IconButton and RoundButton built from layout attributes, in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonsTest {

    @Test
    fun roundButtonTakesSizeTypeIconAndLabelFromItsAttributes() {
        val activity = ControlHost.activity()
        val button = activity.show(RoundButton(activity, attrs(
            R.attr.roundButtonSize to "large",
            R.attr.roundButtonType to "secondary",
            R.attr.roundButtonDrawable to "@drawable/ic_mts_history_operation_cell_check",
            R.attr.roundButtonLabel to "Перевод",
        )))
        val diameter = activity.resources.getDimensionPixelOffset(R.dimen.mts_round_button_diameter_large)
        assertEquals(RoundButtonSize.LARGE, button.buttonSize)
        assertEquals(RoundButtonType.SECONDARY, button.buttonType)
        assertEquals(diameter, button.imageView.layoutParams.width)
        assertEquals(diameter, button.imageView.layoutParams.height)
        val card = button.findViewById<CardView>(R.id.rootLayout)
        // A corner radius of half the diameter makes the card a circle; for example, 56 px wide
        // gives a radius of 28.
        assertEquals(diameter / 2f, card.radius, 0f)
        assertEquals(ContextCompat.getColor(activity, R.color.control_tertiary_active), button.getRoundButtonColor())
        assertNotNull(button.imageView.drawable)
        val label = button.findViewById<android.widget.TextView>(R.id.labelTextView)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Перевод", label.text.toString())

        // SMALL never shows its label; an explicit diameter wins over the size's own one
        val small = activity.show(RoundButton(activity, attrs(
            R.attr.roundButtonLabel to "Перевод",
            R.attr.roundButtonDiameter to "40px",
        )))
        // With no size or type attributes, the defaults are SMALL and the primary colour. The
        // explicit 40px diameter sets the image width to 40, and the label stays gone even though
        // one was given.
        assertEquals(RoundButtonSize.SMALL, small.buttonSize)
        assertEquals(View.GONE, small.findViewById<View>(R.id.labelTextView).visibility)
        assertEquals(40, small.imageView.layoutParams.width)
        assertEquals(ContextCompat.getColor(activity, R.color.control_primary_active), small.getRoundButtonColor())
    }

    @Test
    fun iconButtonTakesSizeTypeAndLabelAndClicks() {
        val activity = ControlHost.activity()
        val button = activity.show(IconButton(activity, attrs(
            R.attr.iconButtonSize to "large",
            R.attr.iconButtonType to "secondary",
            R.attr.iconButtonLabel to "Копировать",
            R.attr.iconButtonDrawable to "@drawable/ic_mts_history_operation_cell_hold",
        )))
        assertEquals(IconButtonSize.LARGE, button.size)
        assertEquals(IconButtonType.SECONDARY, button.type)
        assertEquals(View.VISIBLE, button.binding.title.visibility)
        assertEquals("Копировать", button.binding.title.text.toString())
        assertNotNull(button.binding.icon.drawable)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // performClick reaches the listener without going through the touch path that the Button
        // tests use.
        button.performClick()
        assertEquals(1, clicks)
    }
}
