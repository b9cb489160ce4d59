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
import com.telvolin.who_calls.App
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import phonebook.PhonebookEntry
import ru.telvolin.design.Card
import java.time.Duration

/** A7: an incoming call from a phonebook number shows the caller card over other apps until the call ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class CallCardTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val windowManager get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
    private val telephony get() = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

    @Before
    fun phonebookAndOverlay() {
        ShadowSettings.setCanDrawOverlays(true)
        offMain {
            App.component.configProvider.get().getCallDao()
                .insertAll(listOf(PhonebookEntry("79161234567", "acme  taxi", "01", "Taxi service")))
        }
    }

    /** Runs [block] off the main thread (Room refuses the main thread). */
    private fun offMain(block: () -> Unit) = Thread(block).apply { start() }.join()

    /** Runs the main looper until [done] gives a value; the phonebook lookup runs on a real IO thread. */
    private fun <T : Any> awaitMain(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for " + what)
    }

    /** Screens a ringing incoming call from [number] as telecom does, and returns the service. */
    private fun screen(number: String, service: ProtectorCallScreeningService = Robolectric.setupService(ProtectorCallScreeningService::class.java)): ProtectorCallScreeningService {
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        val call = ParcelableCall.ParcelableCallBuilder().setId("call1").setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList())
            .setHandle(Uri.fromParts("tel", number, null))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).createParcelableCall()
        service.onScreenCall(Call.Details.createFromParcelableCall(call))
        return service
    }

    private fun card(): Card = awaitMain("the call card") { windowManager.views.filterIsInstance<Card>().firstOrNull() }

    private val lastY get() = App.component.appPreferences().prefs.sharedPreferences.getLong("CALLER_ID_BANNER_LAST_POSITION_Y", 0)

    private fun endCall() {
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windowManager.views.isEmpty())
    }

    /** Drags [card] from y 100 down to [toY] in 30 px steps and lets go. */
    private fun drag(card: Card, toY: Int) {
        val t = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (y in 130..toY step 30) card.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 100f, toY.toFloat(), 0))
    }

    @Test
    fun cardShowsThePhonebookRowUntilTheCallEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        screen("+7 (916) 123-45-67")
        val card = card()
        assertEquals("Acme taxi", card.findViewById<TextView>(R.id.protectorCallerIdInfoCompany)!!.text.toString())
        assertEquals("Taxi service", card.findViewById<TextView>(R.id.protectorCallerIdInfoDescription)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.protectorCallerIdInfoNumber)!!.text.contains("916"))
        val bubble = card.findViewById<TextView>(R.id.protectorCallerIdInfoBubble)!!
        assertEquals(View.VISIBLE, bubble.visibility)
        assertEquals("01", bubble.text.toString())

        // dragged down: the new position is kept for the next call
        val params = card.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        drag(card, 160)
        assertEquals(60, params.y)
        assertEquals(60L, lastY)
        endCall()
    }

    @Test
    fun aDragPastTheBottomLimitKeepsWhereTheCardWasLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        screen("79161234567")
        val card = card()
        val params = card.layoutParams as WindowManager.LayoutParams
        val limit = (card.resources.displayMetrics.heightPixels - card.height) / 2
        drag(card, 100 + limit + 300)
        assertTrue("y ${params.y} within $limit", params.y in limit - 30..limit)
        assertEquals(params.y.toLong(), lastY)
        endCall()

        screen("79161234567")
        assertEquals(params.y, (card().layoutParams as WindowManager.LayoutParams).y)
    }

    @Test
    fun twoCallsInARowToOneServiceEachShowTheirCard() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        offMain {
            App.component.configProvider.get().getCallDao().insertAll(listOf(PhonebookEntry("79031112233", "Bank", "00", "04")))
        }
        val service = screen("79161234567")
        card()
        endCall()
        screen("79031112233", service)
        assertEquals("Bank", card().findViewById<TextView>(R.id.protectorCallerIdInfoCompany)!!.text.toString())
    }

    @Test
    fun withoutPhoneStateTheCardGoesAfterTenSeconds() {
        screen("79161234567")
        card()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(1, windowManager.views.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(windowManager.views.isEmpty())
    }
}
