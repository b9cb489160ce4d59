/*
 * Checks that Avatar and Badge, built from attribute sets and shown in a Robolectric activity, end
 * up with the expected child visibility, text, size, colour and icons. Each test gets a fresh
 * activity from ControlHost, builds views from attrs pairs and adds them with show. show hands
 * back a view of the same type, already measured, so assertions can read measuredWidth and child
 * views.
 */
package ru.telvolin.design

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show
import ru.telvolin.design.cells.MTSCell

/** Avatar and Badge built from layout attributes, in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvatarBadgeTest {

    @Test
    fun avatarShowsInitialsAndBadgeItsColourIconAndText() {
        val activity = ControlHost.activity()
        // With showBySecondary set to text, the initials view should be visible and the
        // placeholder image gone. Size large ties the measured width to the large diameter
        // dimension.
        val avatar = activity.show(Avatar(activity, attrs(
            R.attr.showBySecondary to "text",
            R.attr.avatar_text to "ИП",
            R.attr.size to "large",
        )))
        val initials = avatar.findViewById<TextView>(R.id.avatarTextView)
        assertEquals(View.VISIBLE, initials.visibility)
        assertEquals("ИП", initials.text.toString())
        assertEquals(View.GONE, avatar.findViewById<View>(R.id.avatarPlaceholderImageView).visibility)
        val diameter = activity.resources.getDimensionPixelSize(R.dimen.mts_avatar_diameter_large)
        assertEquals(diameter, avatar.measuredWidth)

        val badge = Badge(activity, attrs(
            R.attr.badgeColor to "#FF00AA00",
            R.attr.badgeIcon to "@drawable/ic_mts_history_operation_cell_check",
        ))
        // The text is set before the badge is attached, so the assertions below check styling
        // applied on attach rather than by this call.
        badge.text = "Новое"
        activity.show(badge)
        // styled on attach: badge height, its own background in the badge colour, the icon at the start
        val height = activity.resources.getDimensionPixelOffset(R.dimen.mts_badge_height)
        assertEquals(height, badge.minHeight)
        val background = badge.background as GradientDrawable
        assertEquals(Color.parseColor("#FF00AA00"), background.color!!.defaultColor)
        assertNotNull(badge.compoundDrawables[0])
        // A maxLines of 1 keeps the badge text on a single line.
        assertEquals(1, badge.maxLines)

        // The background is read again after recolouring, so the check holds even if a new
        // GradientDrawable replaced the old one.
        badge.setBadgeColor(Color.RED)
        assertEquals(Color.RED, (badge.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun lettersShowWithoutAGenderAndAPremiumAvatarHasItsRing() {
        val activity = ControlHost.activity()
        val avatar = activity.show(Avatar(activity, attrs(R.attr.avatar_text to "ИП", R.attr.size to "large")))
        // No showBySecondary is given here, yet the initials must still show; shown() folds the
        // visibility check into the text comparison.
        assertEquals("ИП", avatar.findViewById<TextView>(R.id.avatarTextView).shown())
        // A cell whose left content type is avatar must pass its own avatar text attribute down to
        // its inner avatar view.
        val cell = activity.show(MTSCell(activity, attrs(R.attr.mtsCellLeftContentType to "avatar", R.attr.mtsCellAvatarText to "ОК")))
        assertEquals("ОК", cell.avatar.findViewById<TextView>(R.id.avatarTextView).shown())

        // the gold background shows around the white border
        val premium = activity.show(Avatar(activity, attrs(R.attr.premium to "true", R.attr.size to "large")))
        val border = premium.findViewById<View>(R.id.borderPremium)
        val margin = activity.resources.getDimensionPixelSize(R.dimen.mts_avatar_premium_margin)
        assertEquals(View.VISIBLE, border.visibility)
        // With margin m on each side, the ring sits at left m and spans the width minus 2m. For a
        // 100 px avatar and m of 4, that gives left 4 and width 92.
        assertEquals(margin, border.left)
        assertEquals(premium.measuredWidth - 2 * margin, border.width)
    }

    /**
     * Returns null for a view that is not visible, so a hidden view holding the right text still
     * fails the assertion.
     */
    private fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else null
}
