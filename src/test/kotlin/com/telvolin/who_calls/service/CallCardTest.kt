/*
 * Checks the caller card that the call-screening service shows over other apps for an incoming
 * call. Before each test, the download screen runs a full download from the stub and the test
 * waits for the enable screen, so the phonebook and dictionary hold the rows and category used
 * below. The screen helper sets telephony to ringing and passes a built incoming call to
 * onScreenCall. Cards are found among the views the shadow window manager holds, and endCall sets
 * the state to idle and expects them gone. Drags send raw touch events, then read the card's
 * window y and the stored last position.
 */
package com.telvolin.who_calls.service

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.telecom.Call
import android.telecom.ParcelableCall
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import callerid.CallerIdServerStub
import com.telvolin.who_calls.App
import com.telvolin.who_calls.CallerIdDownloadActivity
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.callerid.awaitMain
import com.telvolin.who_calls.callerid.grantCallerIdSetup
import com.telvolin.who_calls.callerid.startWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.telvolin.design.Card
import java.time.Duration

/**
 * An incoming call from a number of the full download shows the caller card over other apps until the call ends;
 * its description line is the category's text from the downloaded dictionary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class CallCardTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Window views are read through the shadow of the system window service.
     */
    private val windowManager get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
    private val telephony get() = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val stub = CallerIdServerStub(8125)
    /**
     * The stored position of the card, read back after drags; 0 when nothing has been stored.
     */
    private val lastY get() = App.component.appPreferences().prefs.sharedPreferences.getLong("CALLER_ID_BANNER_LAST_POSITION_Y", 0)

    @Before
    fun download() {
        startWorkManager(app)
        grantCallerIdSetup(app)
        // Category 07 gets a text; the second row's 04 has no dictionary entry, which the category
        // test relies on.
        stub.addDictionaryEntry("07", "collector;Debt collectors")
        stub.addFullRows(
            CallerIdServerStub.Row(79161234567, "acme  taxi", "01", "07"),
            CallerIdServerStub.Row(79031112233, "Bank", "00", "04"),
        )
        val download = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup().get()
        // Reaching the enable screen means the download has finished and the phonebook is filled.
        awaitMain("the enable screen") { shadowOf(download).nextStartedActivity }
    }

    @After
    fun stop() = stub.stop()

    /** Screens a ringing incoming call from [number] as telecom does, and returns the service. */
    private fun screen(number: String, service: ProtectorCallScreeningService = Robolectric.setupService(ProtectorCallScreeningService::class.java)): ProtectorCallScreeningService {
        // The number is reported with the ringing state before screening starts.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        // The list fields are set to empty lists, and the handle carries the number as a tel: URI.
        val call = ParcelableCall.ParcelableCallBuilder().setId("call1").setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList())
            .setHandle(Uri.fromParts("tel", number, null))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).createParcelableCall()
        service.onScreenCall(Call.Details.createFromParcelableCall(call))
        return service
    }

    /**
     * Only Card views count; the window manager may hold other views.
     */
    private val cards get() = windowManager.views.filterIsInstance<Card>()

    private fun card(): Card = awaitMain("the call card") { cards.firstOrNull() }

    private fun endCall() {
        // Idling the looper runs the service's reaction to the idle state before the card list is
        // checked.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cards.isEmpty())
    }

    /** Drags [card] from y 100 down to [toY] in 30 px steps and lets go. */
    private fun drag(card: Card, toY: Int) {
        val t = SystemClock.uptimeMillis()
        // Down at y 100, moves every 30 px from 130 up to toY, and up at toY. Each event's time is
        // offset by its y, and the up comes 5000 ms later. With toY 160 that gives moves at 130
        // and 160.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (y in 130..toY step 30) card.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 100f, toY.toFloat(), 0))
    }

    @Test
    fun cardShowsThePhonebookRowUntilTheCallEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // A formatted number still finds the row stored as 79161234567.
        screen("+7 (916) 123-45-67")
        val card = card()
        // The stored "acme  taxi" is shown with its double space collapsed and its first letter
        // capitalized.
        assertEquals("Acme taxi", card.findViewById<TextView>(R.id.protectorCallerIdInfoCompany)!!.text.toString())
        assertEquals("Debt collectors", card.findViewById<TextView>(R.id.protectorCallerIdInfoDescription)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.protectorCallerIdInfoNumber)!!.text.contains("916"))
        val bubble = card.findViewById<TextView>(R.id.protectorCallerIdInfoBubble)!!
        assertEquals(View.VISIBLE, bubble.visibility)
        // The dictionary value "collector;Debt collectors" supplies the bubble text before the
        // semicolon and the description after it.
        assertEquals("collector", bubble.text.toString())

        // dragged down: the new position is kept for the next call
        val params = card.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        drag(card, 160)
        // Dragged from 100 to 160, the card moves 60 px, and the same 60 is stored.
        assertEquals(60, params.y)
        assertEquals(60L, lastY)
        endCall()
    }

    @Test
    fun aCategoryTheDictionaryLacksShowsNoDescriptionNorBubble() {
        // No phone-state grant here, and a number without formatting.
        screen("79031112233")
        val card = card()
        assertEquals("Bank", card.findViewById<TextView>(R.id.protectorCallerIdInfoCompany)!!.text.toString())
        // Category 04 has no dictionary text, so both views are hidden rather than left empty.
        assertEquals(View.GONE, card.findViewById<View>(R.id.protectorCallerIdInfoDescription)!!.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.protectorCallerIdInfoBubble)!!.visibility)
    }

    @Test
    fun aDragPastTheBottomLimitKeepsWhereTheCardWasLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        screen("79161234567")
        val card = card()
        val params = card.layoutParams as WindowManager.LayoutParams
        // limit = (display height - card height) / 2, the furthest the card may move down.
        val limit = (card.resources.displayMetrics.heightPixels - card.height) / 2
        // Aims 300 px past the limit.
        drag(card, 100 + limit + 300)
        // The card stops between one 30 px step short of the limit and the limit itself.
        assertTrue("y ${params.y} within $limit", params.y in limit - 30..limit)
        assertEquals(params.y.toLong(), lastY)
        endCall()

        screen("79161234567")
        // The next call's card opens at the stored position.
        assertEquals(params.y, (card().layoutParams as WindowManager.LayoutParams).y)
    }

    @Test
    fun twoCallsInARowToOneServiceEachShowTheirCard() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val service = screen("79161234567")
        card()
        endCall()
        // The same service instance screens a second call after the first has ended.
        screen("79031112233", service)
        assertEquals("Bank", card().findViewById<TextView>(R.id.protectorCallerIdInfoCompany)!!.text.toString())
    }

    @Test
    fun withoutPhoneStateTheCardGoesAfterTenSeconds() {
        // Without READ_PHONE_STATE, the end of the call cannot be observed, so a timer removes the
        // card.
        screen("79161234567")
        card()
        // At 9 seconds the card is still shown; one more second, 10 in all, removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(1, cards.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(cards.isEmpty())
    }
}
