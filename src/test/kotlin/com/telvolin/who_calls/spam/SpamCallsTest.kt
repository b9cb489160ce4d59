package com.telvolin.who_calls.spam

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvolin.who_calls.BuildConfig
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import spam.SpamInformStub

/** The device's call log, as the system's provider answers the list's query. */
class CallLogProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            addRow(arrayOf("+79031112233", null, CallLog.Calls.INCOMING_TYPE, 1_700_000_000_000L))
            addRow(arrayOf("+79161234567", "Shop", CallLog.Calls.MISSED_TYPE, 1_699_990_000_000L))
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** A9: the spam-calls list shows the call history; a tapped call is confirmed in a dialog and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class SpamCallsTest {
    private val stub = SpamInformStub(8124, BuildConfig.SPAM_SALT)

    @After
    fun stop() = stub.stop()

    private fun <T : Any> await(what: String, done: () -> T?): T {
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun callHistoryIsListedAndATappedCallIsReported() {
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_WhoCalls)
        val host = controller.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ProtectorSpamController()).commitNow()

        val list = host.findViewById<RecyclerView>(R.id.protectorSpamCalls)
        // a day row, then the two calls, newest first
        await("the calls") { list.adapter?.itemCount?.takeIf { it == 3 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val dialog = await("the report dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.protectorSpamReportNumberSendButton).performClick()
        val report = await("the report") { stub.accepted.firstOrNull() }
        assertEquals("79031112233", report.procId)
        assertEquals("android_app_na_callhistory", report.platform)
        assertEquals(false, report.state)
    }
}
