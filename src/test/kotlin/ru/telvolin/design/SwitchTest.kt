/*
 * Runs under Robolectric with the plain Application instead of the app's own, builds the Switch
 * through ControlHost and changes it only by performClick, as a tap would.
 */
package ru.telvolin.design

import android.app.Application
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show

/** The MTS Switch in an activity: its width, its track by state, and toggling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchTest {

    @Test
    fun switchTogglesAndItsTrackFollowsTheState() {
        val activity = ControlHost.activity()
        val switch = activity.show(Switch(activity, attrs()))
        // getDimension gives float pixels, which are truncated here to compare with the int
        // switchMinWidth.
        assertEquals(activity.resources.getDimension(R.dimen.mts_switch_width).toInt(), switch.switchMinWidth)
        assertFalse(switch.isChecked)
        // current is the image shown for the present state, and after the click the track must
        // show a different object.
        val offTrack = switch.trackDrawable!!.current

        val changes = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { _, checked -> changes.add(checked) }
        switch.performClick()
        assertTrue(switch.isChecked)
        assertNotSame(offTrack, switch.trackDrawable!!.current)
        switch.performClick()
        assertFalse(switch.isChecked)
        // The listener gets one callback per click, in order.
        assertEquals(listOf(true, false), changes)
    }
}
