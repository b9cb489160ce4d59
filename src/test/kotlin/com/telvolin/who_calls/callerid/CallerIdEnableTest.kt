/*
 * Exercises the enable screen's update path against the caller-ID stub, starting from the state a
 * finished full download leaves. setUp writes the full-parse flag, index 1000, a last-update date
 * and the two full rows directly into preferences and the phonebook. The update helper presses the
 * button, then waits until the stub has counted the expected number of diff requests and, if
 * asked, the updated toast. The stub's diffRequests and diffAnswers lists then show which index
 * each request sent and which status came back. A second test runs the timeout task on a
 * dispatcher that skips its delays, to check when the button returns.
 */
package com.telvolin.who_calls.callerid

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.callerid.tasks.CallerIdEnableTimeoutTask
import callerid.CallerIdServerStub
import callerid.CallerIdServerStub.Row
import com.telvolin.who_calls.App
import com.telvolin.who_calls.CallerIdEnableActivity
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.worker.ProtectorWorkerType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import phonebook.PhonebookEntry
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * On the enable screen the update button runs the diff worker against the caller-ID stub: new rows are inserted,
 * changed ones replaced, page after page; nothing newer (204) changes nothing; an index the server no longer keeps
 * (422) clears the phonebook and reloads the full file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class CallerIdEnableTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stub = CallerIdServerStub(8125)
    /**
     * Also inserted into the phonebook in setUp, so the local and server full data match before
     * any diff.
     */
    private val shop = Row(79161234567, "Shop", "01", "02")
    private val bank = Row(79031112233, "Bank", "03", "04")

    @Before
    fun setUp() {
        startWorkManager(app)
        grantCallerIdSetup(app)
        // the state the download leaves: the stub's full file (index 1000) in the phonebook
        stub.addFullRows(shop, bank)
        val prefs = App.component.appPreferences().prefs
        prefs.putBoolean("is_file_full_parsed", true)
        prefs.putLong(1000, "update_index")
        // The description line must end with this stored value; the tests wait for it.
        prefs.putString("DATE_LAST_DATABASE_UPDATE", "2024-05-01 10:00:00")
        offMain {
            // Room rejects the main thread, so the rows are inserted through offMain.
            App.component.configProvider.get().getCallDao().insertAll(listOf(
                PhonebookEntry("79161234567", "Shop", "01", "02"), PhonebookEntry("79031112233", "Bank", "03", "04")))
        }
    }

    @After
    fun stop() = stub.stop()

    private fun phonebook(number: Long) = offMain { App.component.configProvider.get().getCallDao().findByNumber(number) }

    /**
     * Waits for exactly diffs new requests. Resetting the toast first means an earlier "updated"
     * toast cannot satisfy the wait.
     */
    private fun CallerIdEnableActivity.update(diffs: Int, toast: Boolean = true) {
        val before = stub.diffRequests.size
        ShadowToast.reset()
        findViewById<View>(R.id.buttonCallerIdUpdate).performClick()
        // Matches an exact count, so an extra request would make the wait time out rather than
        // pass.
        awaitMain("$diffs diff requests") { (stub.diffRequests.size == before + diffs).takeIf { it } }
        // Skipped when the toast may not show, as in the 422 case below.
        if (toast) awaitMain("the updated toast") {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.protector_caller_id_database_updated_toast) }
        }
    }

    @Test
    fun updateButtonInsertsAndReplacesRowsAndA422ReloadsTheFullFile() {
        val controller = Robolectric.buildActivity(CallerIdEnableActivity::class.java).setup()
        // turned, the screen checks again through the view model it keeps
        controller.recreate()
        val enable = controller.get()
        val date = enable.findViewById<TextView>(R.id.textCallerIdEnableDescription)
        awaitMain("the last update date") { date.text.toString().takeIf { it.endsWith("2024-05-01 10:00:00") } }

        // two updates since the full file, one per page: a new row, then a changed one
        stub.pageSize = 1
        // With a page size of 1, these two changes take two requests: from 1000, then from 1001.
        // Each is answered 200, ending at index 1002.
        stub.addNewRow(Row(79995556677, "Taxi", "02", "07"))
        stub.replaceRow(Row(79161234567, "Shop, closed", "09", "02"))
        enable.update(diffs = 2)
        assertEquals(listOf(1000L, 1001L), stub.diffRequests)
        // Both pages carried data.
        assertEquals(listOf(200, 200), stub.diffAnswers)
        assertEquals(PhonebookEntry("79995556677", "Taxi", "02", "07"), phonebook(79995556677))
        assertEquals(PhonebookEntry("79161234567", "Shop, closed", "09", "02"), phonebook(79161234567))
        val prefs = App.component.appPreferences().prefs
        // 1002 = 1000 + one index per applied change.
        assertEquals(1002L, prefs.sharedPreferences.getLong("update_index", 0))
        // the server hears that the database was updated

        // nothing newer: 204, the phonebook stays
        enable.update(diffs = 1)
        // No change since 1002, so the server answers 204 and the stored rows stay as they were.
        assertEquals(204, stub.diffAnswers.last())
        assertEquals(1002L, stub.diffRequests.last())
        assertEquals(PhonebookEntry("79995556677", "Taxi", "02", "07"), phonebook(79995556677))

        // the server has dropped the diffs from 1002 on: 422, the phonebook is cleared and the full file reloaded
        stub.addNewRow(Row(79051234567, "Pizza", "01", "03"))
        // After each new row the diffs are dropped, so the server no longer holds a path from 1002
        // and answers 422.
        stub.dropDiffs()
        stub.addNewRow(Row(79051112233, "Cinema", "01", "03"))
        stub.dropDiffs()
        // (whether the updated toast shows depends on whether the reload is still parsing when the update ends)
        enable.update(diffs = 1, toast = false)
        // The 422 makes the app clear the phonebook and enqueue a full reload.
        assertEquals(422, stub.diffAnswers.last())
        // once no download runs: the enable screen's check may find the phonebook still empty and start a second reload
        val work = WorkManager.getInstance(app)
        // Waits until a row that only the reload can bring is present and both one-time works have
        // finished, so a second reload cannot still be writing during the asserts below.
        awaitMain("the full reload") {
            phonebook(79051112233)?.takeIf {
                listOf(ProtectorWorkerType.FULL_ONE_TIME, ProtectorWorkerType.DIFF_ONE_TIME)
                    .all { type -> work.getWorkInfosForUniqueWork(type.name).get().all { it.state.isFinished } }
            }
        }
        // At least one fetch: a second reload is possible and allowed.
        assertTrue(stub.fullFileDownloads.isNotEmpty())
        assertEquals(PhonebookEntry("79051234567", "Pizza", "01", "03"), phonebook(79051234567))
        // The replaced Shop row survives because the reloaded full file carries the change.
        assertEquals(PhonebookEntry("79161234567", "Shop, closed", "09", "02"), phonebook(79161234567))
        // 1004 = 1002 plus the two rows added before the drops.
        assertEquals(1004L, prefs.sharedPreferences.getLong("update_index", 0))
        // after an update the server hears that the database was updated
        val updated = awaitMain("callerDbUpdated") { stub.events.firstOrNull { it.name == "callerDbUpdated" } }
        // The event carries the user id stored under caller_id_uuid.
        assertEquals(prefs.load("caller_id_uuid"), updated.userId)
    }

    /** Resumes every delay at once, recording how long it was. */
    @OptIn(InternalCoroutinesApi::class)
    private class NoWaitDispatcher : CoroutineDispatcher(), Delay {
        /**
         * Written on the executor thread; read by the test only after the button has reappeared.
         */
        val delays = mutableListOf<Long>()
        /**
         * One thread runs every dispatched block and every resumed delay in order.
         */
        private val thread = Executors.newSingleThreadExecutor()
        override fun dispatch(context: CoroutineContext, block: Runnable) = thread.execute(block)
        /**
         * Instead of waiting timeMillis, records it and resumes the continuation on the next
         * executor turn, so any delay passes at once.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            delays += timeMillis
            thread.execute { with(continuation) { resumeUndispatched(Unit) } }
        }
    }

    @Test
    fun theUpdateButtonComesBackThreeMinutesAfterTheCheck() {
        val enable = Robolectric.buildActivity(CallerIdEnableActivity::class.java).setup().get()
        // the check's result first, so that it can't hide the button again after the timeout
        val date = enable.findViewById<TextView>(R.id.textCallerIdEnableDescription)
        awaitMain("the last update date") { date.text.toString().takeIf { it.endsWith("2024-05-01 10:00:00") } }
        val button = enable.findViewById<View>(R.id.buttonCallerIdUpdate)
        // The check leaves the button hidden; it is hidden here directly so its return can be
        // observed.
        button.visibility = View.GONE   // as the checked state leaves it

        val clock = NoWaitDispatcher()
        // The task runs on the no-wait dispatcher, so its delay ends immediately, while its view
        // work reaches the button through the main looper awaitMain pumps.
        CoroutineScope(clock).launch { CallerIdEnableTimeoutTask(enable).invoke(this) }
        awaitMain("the update button") { button.takeIf { it.visibility == View.VISIBLE } }
        // Exactly one delay of 3 * 60 * 1000 = 180000 ms.
        assertEquals(listOf(3 * 60 * 1000L), clock.delays)
        // The timeout only shows the button again; it sends no diff request.
        assertNull(stub.diffRequests.firstOrNull())
    }
}
