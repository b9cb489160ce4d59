/*
 * Runs the spam-calls screen against a fake call-log content provider and a spam-report stub. The
 * first test grants call-log access, waits for the list to fill from the provider, taps a call and
 * confirms it in the report dialog. It checks what the stub accepted, then reports a typed number
 * through the input sheet and closes the screen from the toolbar. The second test leaves the
 * permission refused and checks that every opening shows the permission prompt. It then grants
 * access through the prompt and expects the list to replace it. Results arrive off the main
 * thread, so both tests poll with the main looper idled.
 */
package com.telvolin.who_calls.spam

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvolin.who_calls.BuildConfig
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamActivity
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.telvolin.design.Input
import spam.SpamInformStub

/** The device's call log, as the system's provider answers the list's query. */
class CallLogProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the selection and sort and always answers the same three calls. Each row's values
     * are matched to the projection by position, so the screen must ask for four columns in this
     * order; a projection of another length makes addRow throw.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            // two calls on 14 November 2023 (11:10 and 11:05 UTC, one day in every time zone), one two days before
            addRow(arrayOf("+79031112233", null, CallLog.Calls.INCOMING_TYPE, 1_699_960_200_000L))
            addRow(arrayOf("+79161234567", "Shop", CallLog.Calls.MISSED_TYPE, 1_699_959_900_000L))
            addRow(arrayOf("+79265554433", null, CallLog.Calls.OUTGOING_TYPE, 1_699_786_800_000L))
        }
    /**
     * Writes change nothing: inserts give no uri, and updates and deletes report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The spam-calls screen shows the call history; a tapped call is confirmed in a dialog and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class SpamCallsTest {
    /**
     * A new stub for each test instance, built with the app's spam salt and stopped after every
     * test.
     */
    private val stub = SpamInformStub(8124, BuildConfig.SPAM_SALT)

    @After
    fun stop() = stub.stop()

    /**
     * Idles the main looper and calls done up to 200 times, 50 ms apart (about 10 s), returning
     * the first non-null value, so callers both wait and get the awaited object. On timeout it
     * throws an AssertionError naming what.
     */
    private fun <T : Any> await(what: String, done: () -> T?): T {
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    /**
     * Only sheets still added count, so singleOrNull finds exactly the sheet that is showing.
     */
    private fun ProtectorSpamActivity.successSheets() = supportFragmentManager.fragments.filter { it is ProtectorSpamSuccessFragment && it.isAdded }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds the activity from an explicit intent and takes it through setup() to the resumed
     * state.
     */
    private fun open() = Robolectric.buildActivity(ProtectorSpamActivity::class.java, Intent(app, ProtectorSpamActivity::class.java)).setup().get()

    @Test
    fun callHistoryIsListedAndATappedCallIsReported() {
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        // Granted before opening, so the screen can query the provider as soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val host = open()

        // Five items are expected: the three calls plus one day row for each of the two days they
        // fall on.
        val list = host.findViewById<RecyclerView>(R.id.protectorSpamCalls)
        // a day row before each day's calls, newest first
        await("the calls") { list.adapter?.itemCount?.takeIf { it == 5 } }
        // RecyclerView has view holders only for laid-out positions, so the list is measured and
        // laid out at 1080×1920 first; otherwise findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Newest first gives: day row, 11:10 call, 11:05 call, day row, older call. Position 3 is
        // the older day's row and must show its date.
        assertTrue(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.protectorSpamCallsDate).text.isNotEmpty())
        // Position 1 is the newest call, from +79031112233.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val dialog = await("the report dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.protectorSpamReportNumberSendButton).performClick()
        val report = await("the report") { stub.accepted.firstOrNull() }
        // The tapped row's +79031112233 is reported without its plus sign.
        assertEquals("79031112233", report.procId)
        assertEquals("android_app_na_callhistory", report.platform)
        assertEquals(false, report.state)
        (await("the success sheet") { host.successSheets().singleOrNull() } as ProtectorSpamSuccessFragment).dismissNow()

        // "Enter a number": a typed number is sent and ends on the success sheet too
        host.findViewById<View>(R.id.protectorSpamReportNumberSendButton).performClick()
        // The input sheet counts as ready only once its view exists, since the next lines search
        // that view.
        val sheet = await("the input sheet") { host.supportFragmentManager.fragments.filterIsInstance<ProtectorSpamInputNumberFragment>().singleOrNull()?.view }
        // Ten digits are typed, and idling lets the sheet react to the change before Send is
        // clicked.
        sheet.findViewById<Input>(R.id.protectorSpamInputNumber).text = "9261234567"
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.protectorSpamInputNumberSendButton).performClick()
        await("the second success sheet") { host.successSheets().singleOrNull() }
        // The typed 9261234567 is reported as 79261234567, with 7 put in front.
        assertEquals("79261234567", stub.accepted.last().procId)

        // the toolbar's back button closes the screen
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        // single() above fails if the toolbar holds no image button or several; after the click
        // the activity must be finishing.
        assertTrue(host.isFinishing)
    }

    @Test
    fun refusedCallLogKeepsThePromptUntilItIsGrantedThere() {
        // No permission is granted in this test, so every opening must end on the refusal prompt.
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        // Four separate instances of the screen, each built and resumed; the last one is used to
        // grant the permission.
        val opened = (1..4).map { open() }
        val host = opened.last()
        // the call history is read off the main thread: give it the time to answer on every opening
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        for (screen in opened) {
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyViewContainer).visibility)
            assertEquals(screen.getString(R.string.protector_spam_calls_permission_title), screen.findViewById<TextView>(R.id.emptyViewTitle).text.toString())
        }

        host.findViewById<View>(R.id.emptyViewButton).performClick()
        // Robolectric records the request instead of showing a dialog, so the test reads it back.
        // It grants the permission on the application's shadow and then delivers the result
        // itself. Granting first means any check the screen makes afterwards sees the permission
        // held.
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CALL_LOG, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Once access is granted, the same five items load and the prompt gives way to the title
        // and the list.
        val list = host.findViewById<RecyclerView>(R.id.protectorSpamCalls)
        await("the calls") { list.adapter?.itemCount?.takeIf { it == 5 } }
        assertEquals(View.GONE, host.findViewById<View>(R.id.emptyViewContainer).visibility)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.protectorSpamCallsTitle).visibility)
        assertEquals(View.VISIBLE, list.visibility)
    }
}
