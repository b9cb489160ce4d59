/*
 * Drives the caller-ID download screen end to end under Robolectric against a local caller-ID
 * server stub, then checks the phonebook rows, preferences, dictionary table and scheduled work it
 * leaves behind. setUp fills the stub, and each test then builds CallerIdDownloadActivity. The
 * download runs on real WorkManager threads, while awaitMain pumps the main looper until the next
 * screen or the error container appears. Database reads go through offMain because Room rejects
 * the main thread. The stub's switches (dropConnections, brokenLastRow, cutFullFileAfter) are set
 * before a screen is built and reset before the retry press, so the retry meets a working server.
 */
package com.telvolin.who_calls.callerid

import android.app.Application
import android.content.Intent
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import app.uistate.LoadingUnpacking
import callerid.CallerIdServerStub
import com.github.luben.zstd.Zstd
import com.telvolin.who_calls.App
import com.telvolin.who_calls.BuildConfig
import com.telvolin.who_calls.CallerIdDownloadActivity
import com.telvolin.who_calls.CallerIdEnableActivity
import com.telvolin.who_calls.R
import com.telvolin.who_calls.StartTestApp
import com.telvolin.who_calls.callerid.presentetion.state.Step
import kotlinx.coroutines.runBlocking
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
import phonebook.PhonebookEntry
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import java.time.Duration

/**
 * The download screen enqueues the full worker, which fetches the link and the zstd file from the caller-ID stub
 * and fills the phonebook; then the enable screen opens. A download cut off midway, a server that never answers and a
 * file that fails to parse each show their error screen and event; its retry downloads again. The progress block
 * rises from the bottom as the percent grows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class CallerIdDownloadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stub = CallerIdServerStub(8125)

    @Before
    fun setUp() {
        // Must run before any screen enqueues work; each call installs a fresh WorkManager, so
        // work left over from one test cannot finish inside the next.
        startWorkManager(app)
        // Without the turn-on press and the grants, the download screen starts nothing; the
        // progress test turns the press back off for exactly that reason.
        grantCallerIdSetup(app)
        stub.addDictionaryEntry("01", "spam;Spam", "shop;Shops")
        // The two hand-written rows pin the exact field mapping, including an empty name on the
        // second.
        stub.addFullRows(
            CallerIdServerStub.Row(79161234567, "Shop", "01", "02"),
            CallerIdServerStub.Row(79031112233, "", "03", "04"),
        )
        // enough rows for the file to arrive in several reads (progress on the way)
        for (i in 0 until 3000) stub.addFullRows(CallerIdServerStub.Row(79260000000 + i * 7, "Company $i", "01", "05"))
    }

    @After
    fun stop() = stub.stop()

    /**
     * Returns the intent of the first activity this screen starts; awaitMain throws after its 30
     * second default if none appears.
     */
    private fun CallerIdDownloadActivity.awaitEnableScreen(): Intent = awaitMain("the enable screen") {
        shadowOf(this).nextStartedActivity
    }

    /**
     * Looks a number up in the phonebook DAO on a background thread; the result is null when no
     * row exists.
     */
    private fun phonebook(number: Long) = offMain { App.component.configProvider.get().getCallDao().findByNumber(number) }

    @Test
    fun downloadFillsThePhonebookAndOpensTheEnableScreen() {
        // a dictionary whose count's low byte is past 127
        for (i in 1..130) stub.addDictionaryEntry("k$i", "spam;Spam")
        // setup() runs create, start and resume, which is where the screen enqueues the full
        // download.
        val download = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup().get()
        val next = download.awaitEnableScreen()
        assertEquals(CallerIdEnableActivity::class.java.name, next.component!!.className)
        // Both flags together leave the enable screen alone in a new task, so Back cannot return
        // to the download screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)

        // Exactly one full fetch: the download did not retry on its own.
        assertEquals(1, stub.fullFileDownloads.size)
        assertEquals(PhonebookEntry("79161234567", "Shop", "01", "02"), phonebook(79161234567))
        assertEquals(PhonebookEntry("79031112233", "", "03", "04"), phonebook(79031112233))
        // The last generated row is 79260000000 + 2999 * 7 = 79260020993, which shows every one of
        // the 3002 rows went in.
        assertEquals(PhonebookEntry("79260020993", "Company 2999", "01", "05"), phonebook(79260000000 + 2999 * 7))
        val prefs = App.component.appPreferences().prefs
        assertTrue(prefs.loadBoolean("is_file_full_parsed", false))
        // 1000 is the index the stub serves with its full file; the enable test's setUp starts
        // from the same value.
        assertEquals(1000L, prefs.sharedPreferences.getLong("update_index", 0))
        assertTrue(prefs.loadBoolean("SHOW_ENABLE_LABELS", false))
        // the dictionary chunks went to the number table
        val keys = offMain {
            // The DAO has no query for this table, so the test reaches the underlying RoomDatabase
            // and reads it with raw SQL.
            val room = App.component.configProvider.get().delegate as androidx.room.RoomDatabase
            room.openHelper.readableDatabase.query("SELECT `key` FROM caller_id_dictionary").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        // Expects 131 keys: "01" from setUp plus k1..k130. Both sides are sorted because SELECT
        // returns rows in no fixed order.
        assertEquals((listOf("01") + (1..130).map { "k$it" }).sorted(), keys.sorted())
        // the periodic diff update is scheduled
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork(BuildConfig.PERIODIC_DOWNLOAD_DIFF_WORK_NAME).get()
        // A single ENQUEUED entry: the periodic work was scheduled once and has not run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), periodic.map { it.state })
        // The percent label was updated during the download, not left at its initial text.
        assertTrue(download.findViewById<TextView>(R.id.textCallerIdDownloadPercents).text.endsWith("%"))
    }

    /** Waits until the analytics SDK has stored events with each of [labels]; returns all stored labels. */
    private fun awaitEventLabels(vararg labels: String): List<String> {
        // Built with the build's own analytics flow id, so it opens the store the app's analytics
        // wrote to.
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), MtsAnalyticsConfig(BuildConfig.ANALYTICS_FLOW_ID), app)
        var names = emptyList<String>()
        // Polls up to 100 times with 100 ms pauses, about 10 seconds. If the labels never all
        // appear, it still returns the last list, so the caller's assertion message shows what was
        // stored.
        for (attempt in 0 until 100) {
            // The DAO call suspends, hence runBlocking; each event's label is read from the
            // "eventLabel" key of its content object.
            names = runBlocking { db.commonEventDao().getAllEvents() }.map { it.event.mmEvent.contentObject["eventLabel"].toString() }
            if (names.containsAll(labels.toList())) break
            Thread.sleep(100)
        }
        return names
    }

    /** Waits for the error screen and returns its title. */
    private fun CallerIdDownloadActivity.awaitErrorTitle(): String {
        val error = findViewById<View>(R.id.containerCallerIdError)
        // The error container exists from the start; the wait is for it to turn VISIBLE.
        awaitMain("the error screen") { error.takeIf { it.visibility == View.VISIBLE } }
        return findViewById<TextView>(R.id.textCallerIdDownloadErrorTitle).text.toString()
    }

    @Test
    fun aServerThatNeverAnswersThenAFileThatFailsToParseEachShowTheirErrorAndRetryLoadsAgain() {
        // With every connection dropped, no full file is ever served; the next assertion checks
        // this.
        stub.dropConnections = true
        val first = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup()
        assertEquals(app.getString(R.string.protector_caller_id_error_loading_title), first.get().awaitErrorTitle())
        assertEquals(0, stub.fullFileDownloads.size)
        // The first screen is destroyed before the second is built, so only one screen observes
        // the download state.
        first.pause().stop().destroy()

        // opened again, the screen shows its own download's error, not the last one's: the server answers, but its
        // file ends with a row that fails to parse
        stub.dropConnections = false
        // The server now answers, but parsing fails on the final row, giving a different error
        // title from the loading error above.
        stub.brokenLastRow = true
        // rows enough for the parsing to last until the screen has shown it (its error depends on that step)
        for (i in 3000 until 30000) stub.addFullRows(CallerIdServerStub.Row(79260000000 + i * 7, "Company $i", "01", "05"))
        val download = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup().get()
        // The parse error's own title, not the loading title the first screen showed.
        assertEquals(app.getString(R.string.protector_caller_id_database_parse_error_toast), download.awaitErrorTitle())

        // Reset before the retry, so the repeated download parses through to the enable screen.
        stub.brokenLastRow = false
        // The error image is the retry control on this screen.
        download.findViewById<View>(R.id.imageCallerIdDownloadErrorImage).performClick()
        assertEquals(CallerIdEnableActivity::class.java.name, download.awaitEnableScreen().component!!.className)
        assertEquals(PhonebookEntry("79161234567", "Shop", "01", "02"), phonebook(79161234567))
        // Each of these three labels must be among the stored events; their order and any other
        // events do not matter.
        val events = listOf("ne_udalos_zagruzit_bazu", "ne_udalos_ustanovit_bazu", "povtorit_ustanovku")
        val labels = awaitEventLabels(*events.toTypedArray())
        // The label list is the failure message, so a missing label shows what was recorded
        // instead.
        assertTrue(labels.toString(), labels.containsAll(events))
    }

    @Test
    fun theProgressBlockRisesAsItsShareOfTheDisplayHeight() {
        // With the press off, the screen starts no download, so only the states emitted below
        // reach the view.
        App.component.appPreferences().prefs.putBoolean("caller_id_turn_on_pressed", false)   // no download starts
        val download = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup().get()
        val block = download.findViewById<View>(R.id.viewCallerIdDownloadProgress)
        // Display size in pixels; its y is the base of the expected block height.
        val display = Point().also { download.windowManager.defaultDisplay.getSize(it) }
        for (percent in listOf(0, 50)) {
            // Pushed straight into the view model, as a running download would.
            download.viewModel.emitState(LoadingUnpacking(Step.LOADING, percent))
            // Runs main-looper work due within the next second, so the new height is in place
            // before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("$percent%", download.findViewById<TextView>(R.id.textCallerIdDownloadPercents).text.toString())
            // Height is display.y * 1.16 / 100 * percent, truncated: 0 at 0%, and for a display
            // 800 px tall, 800 * 1.16 / 100 * 50 = 464 at 50%.
            assertEquals((display.y * 1.16 / 100 * percent).toInt(), block.height)
        }
    }

    @Test
    fun aDownloadCutOffShowsTheErrorScreenAndRetryLoadsAgain() {
        // Cuts the response at half the compressed size of the full payload, so the transfer
        // breaks midway.
        stub.cutFullFileAfter = Zstd.compress(stub.fullPayload()).size / 2
        val download = Robolectric.buildActivity(CallerIdDownloadActivity::class.java).setup().get()
        val error = download.findViewById<View>(R.id.containerCallerIdError)
        awaitMain("the error screen") { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.protector_caller_id_error_loading_title),
            download.findViewById<TextView>(R.id.textCallerIdDownloadErrorTitle).text.toString())
        // A cut download also stores the unpacking-error flag in preferences.
        assertTrue(App.component.appPreferences().prefs.loadBoolean("IS_UNPACKING_ERROR_STATE", false))

        // -1 turns the cut off, so the retry gets the whole file.
        stub.cutFullFileAfter = -1
        download.findViewById<View>(R.id.imageCallerIdDownloadErrorImage).performClick()
        // The retry hides the error container at once, before any network answer.
        assertEquals(View.GONE, error.visibility)
        assertEquals(CallerIdEnableActivity::class.java.name, download.awaitEnableScreen().component!!.className)
        // Two fetches: the cut one and the retry.
        assertEquals(2, stub.fullFileDownloads.size)
        assertEquals(PhonebookEntry("79161234567", "Shop", "01", "02"), phonebook(79161234567))
    }
}
