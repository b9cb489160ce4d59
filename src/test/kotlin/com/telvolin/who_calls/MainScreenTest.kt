/*
 * A Robolectric test that drives MainActivity's onboarding through a first launch: the policy
 * link, closing, the timed tooltip, reopening, Back and the caller-ID button. A second launch
 * follows. Both activities live in the same test application, so state the first one saves is what
 * the second one reads.
 */
package com.telvolin.who_calls

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The main screen's onboarding (closed by its button or Back), its privacy-policy link and the "turn on caller ID" button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class MainScreenTest {

    @Test
    fun onboardingShowsOnFirstLaunchOnlyAndTheButtonsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = main.findViewById<View>(R.id.onboardingContainer)
        assertEquals(View.VISIBLE, onboarding.visibility)

        // the privacy-policy link on the first page opens the policy
        val pages = main.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // Lets ViewPager2 lay out its pages so that the holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle()
        val policy = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.privacyPolicy)
        (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java).single().onClick(policy)
        // nextStartedActivity also removes the intent from the queue, so later checks see only
        // newer starts.
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(main.getString(R.string.protector_privacy_policy_link), view.dataString)

        main.findViewById<View>(R.id.onboardingCloseButton).performClick()
        // Runs the main-looper tasks the close posted before the visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, onboarding.visibility)
        // closing shows the tooltip for two seconds; the info button opens the onboarding again
        val tooltip = main.findViewById<View>(R.id.onboardingTooltip)
        assertEquals(View.VISIBLE, tooltip.visibility)
        // Advances the looper's clock by two seconds so that the delayed hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, tooltip.visibility)
        main.findViewById<View>(R.id.buttonShowOnboarding).performClick()
        // Checked without idling: reopening takes effect within the click itself.
        assertEquals(View.VISIBLE, onboarding.visibility)
        // Back closes it and the screen stays
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, onboarding.visibility)
        // Back was used up by the onboarding, so the activity keeps running.
        assertFalse(main.isFinishing)

        val button = main.findViewById<View>(R.id.buttonTurnOnCallerId)
        // A real down/up pair 10 ms apart at (1,1) goes through the view's touch handling instead
        // of performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(CallerIdPrepareActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the next launch keeps the onboarding hidden
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.onboardingContainer).visibility)
        // with nothing open, Back leaves the screen
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
