/*
 * Reports numbers from MainActivity's report sheet to a spam_inform stub and follows the result
 * sheets. The report helper opens the input sheet, checks that Send is enabled only for the exact
 * digit string, and sends it. The test then changes the stub's salt so that it refuses, and drives
 * the error sheet's retry through a refused attempt and an accepted one. Finally it reads the
 * labels of the analytics events stored for the app's flow.
 */
package com.telvolin.who_calls.spam

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import com.telvolin.who_calls.BuildConfig
import com.telvolin.who_calls.MainActivity
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.design.Input
import spam.SpamInformStub

/** A number typed into MainActivity's report sheet goes to spam_inform; the result sheets follow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class SpamReportTest {
    private val stub = SpamInformStub(8124, BuildConfig.SPAM_SALT)

    @After
    fun stop() = stub.stop()

    /**
     * Sheets are looked up by a tag equal to their class name; a sheet found but no longer added
     * counts as absent.
     */
    private fun MainActivity.sheet(type: Class<out Fragment>): Fragment? =
        supportFragmentManager.findFragmentByTag(type.name)?.takeIf { it.isAdded }

    /** Idles the main looper until [done] holds (the report itself runs on an IO thread). */
    private fun await(done: () -> Boolean) {
        // Up to 100 rounds, 50 ms apart, about 5 s in all.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun MainActivity.awaitSheet(type: Class<out Fragment>): Fragment {
        // Waits first, so the !! below never meets a missing sheet.
        await { sheet(type) != null }
        return sheet(type)!!
    }

    /** Opens the report sheet, types [digits] and sends them; Send is enabled only for a complete number. */
    private fun MainActivity.report(digits: String) {
        findViewById<View>(R.id.buttonSendReport).performClick()
        val sheet = awaitSheet(ProtectorSpamInputNumberFragment::class.java).requireView()
        val send = sheet.findViewById<View>(R.id.protectorSpamInputNumberSendButton)
        // Send is disabled before any text is entered.
        assertFalse(send.isEnabled)
        // Tries a partial number, the digits, a shorter prefix, a spaced but incomplete number,
        // then the digits again, so Send must follow each change both ways. Each assertion's
        // message is the text tried.
        for (text in listOf("+7916", digits, "+7", "+7 916 123 45", digits)) {
            sheet.findViewById<Input>(R.id.protectorSpamInputNumber).text = text
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, text == digits, send.isEnabled)
        }
        send.performClick()
    }

    @Test
    fun reportIsSentAndVerifiedThenARefusalIsRetried() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.report("9161234567")
        main.awaitSheet(ProtectorSpamSuccessFragment::class.java)
        // The ten digits go out as eleven, with 7 in front.
        assertEquals(listOf("79161234567"), stub.accepted.map { it.procId })
        (main.sheet(ProtectorSpamSuccessFragment::class.java) as ProtectorSpamSuccessFragment).dismissNow()

        // a server that checks with another salt refuses the report: the error sheet offers a retry
        stub.salt = "another salt"
        main.report("9031112233")
        val error = main.awaitSheet(ProtectorSpamErrorFragment::class.java)
        // The report was refused, so accepted still holds only the first one.
        assertEquals(1, stub.accepted.size)
        // a retry refused again ends on the error sheet, its retry usable again
        val retry = error.requireView().findViewById<View>(R.id.protectorSpamErrorRetryButton)
        retry.performClick()
        assertFalse(retry.isEnabled)
        // received counts every request: the accepted first report, the refused second one and the
        // refused retry make 3. The retry button comes back once that answer is in.
        await { stub.received.size == 3 && retry.isEnabled }
        assertTrue(error.isAdded)
        stub.salt = BuildConfig.SPAM_SALT
        retry.performClick()
        main.awaitSheet(ProtectorSpamSuccessFragment::class.java)
        assertFalse(error.isAdded)
        // Four requests in all; the last one is accepted after the salt is restored.
        assertEquals(listOf("79161234567", "79031112233", "79031112233", "79031112233"), stub.received.map { it.procId })
        assertEquals("79031112233", stub.accepted.last().procId)

        // Opens the analytics database for the app's analytics flow id to read the events the app
        // stored.
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), MtsAnalyticsConfig(BuildConfig.ANALYTICS_FLOW_ID), main)
        var names = emptyList<String>()
        // Polls up to 100 times, 100 ms apart, until otpravit and povtorit appear. The assertion
        // then needs all four labels and prints the list on failure.
        for (attempt in 0 until 100) {
            names = runBlocking { db.commonEventDao().getAllEvents() }.map { it.event.mmEvent.contentObject["eventLabel"].toString() }
            if (names.containsAll(listOf("otpravit", "povtorit"))) break
            Thread.sleep(100)
        }
        assertTrue(names.toString(), names.containsAll(listOf("zhaloba_na_spam", "otpravit", "ne_vyshlo", "povtorit")))
    }
}
