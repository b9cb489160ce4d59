/*
 * Checks what the analytics SDK stores with network traffic off: events, sessions, the web session
 * query item, crash capture, the authentication event and connection data. Each test starts the
 * SDK through MTSAnalytics.getInstance with its own flow id. It reads the result through a second
 * database instance for that flow, polling because the SDK writes on its own threads. The restart
 * test also clears the SDK's static instance map by reflection to stand for a new process.
 */
package ru.telvolin.analytics.sdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import app.analytics.proto.AnalyticsEventCodec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.event.Event
import storage.CommonEvent
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Reads common_events through the SDK's own database and DAO until events of all [names] stand. */
    private fun storedEvents(flowId: String, vararg names: String): List<CommonEvent> {
        // Polls up to 100 times at 100 ms; on timeout it returns what it read, and the caller's
        // assertions then fail.
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), MtsAnalyticsConfig(flowId), context)
        var rows = emptyList<CommonEvent>()
        for (attempt in 0 until 100) {
            rows = runBlocking { db.commonEventDao().getAllEvents() }
            if (rows.map { it.event.mmEvent.event }.containsAll(names.toList())) break
            Thread.sleep(100)
        }
        return rows
    }

    @Test
    fun trackStoresEventsWithTheirSession() {
        val config = MtsAnalyticsConfig(flowId = "sdk-track", networkTrafficEnabled = false)
        val analytics = MTSAnalytics.getInstance(context, config)
        // A second getInstance with the same config must return the same object.
        assertSame(analytics, MTSAnalytics.getInstance(context, config))

        analytics.track("scrn", mapOf("screenName" to "/s", "touchPoint" to "app"))
        // Custom dimensions are stored in contentObject like the params of the plain track call.
        analytics.track(Event.CustomEvent(eventName = "custom", customDimensions = mapOf("k" to "v")))

        val byName = storedEvents("sdk-track", "scrn", "custom").associateBy { it.event.mmEvent.event }
        assertEquals(byName.keys.toString(), true, byName.keys.containsAll(listOf("scrn", "custom")))
        assertEquals("/s", byName.getValue("scrn").event.mmEvent.contentObject["screenName"])
        assertEquals("v", byName.getValue("custom").event.mmEvent.contentObject["k"])
        val session = byName.getValue("scrn").event.meta.session.sessionId
        assertFalse(session.isEmpty())
        // Both events fall in the same session.
        assertEquals(session, byName.getValue("custom").event.meta.session.sessionId)
        // the stored bytes are the protobuf form of the envelope
        val stored = byName.getValue("custom").event
        // Serializing and parsing back must give an equal event, so nothing is lost in the round
        // trip.
        assertEquals(stored, AnalyticsEventCodec.deserialize(AnalyticsEventCodec.serialize(stored)))
    }

    @Test
    fun webSessionQueryNamesTheActiveSession() {
        val analytics = MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-web", networkTrafficEnabled = false))
        analytics.track("scrn", mapOf("screenName" to "/web"))
        val session = storedEvents("sdk-web", "scrn").first { it.event.mmEvent.event == "scrn" }.event.meta.session.sessionId

        // Blocking call. The item must be _ma=, the stored session id, a dot and digits; the id is
        // escaped so its characters match literally.
        val item = analytics.getWebSessionQueryItemBlocking("https://example.com/page")
        assertTrue(item, item.matches(Regex("_ma=${Regex.escape(session)}\\.\\d+")))
    }

    @Test
    fun aNewStartClosesTheOpenSessionAndTheNextEventGetsANewOneWithTheFlowsTimeouts() {
        // backgroundTimeout 20 and activeTimeout 3 are the values read back later from the session
        // rows.
        val config = MtsAnalyticsConfig(flowId = "sdk-restart", backgroundTimeout = 20, activeTimeout = 3, networkTrafficEnabled = false)
        MTSAnalytics.getInstance(context, config).track("before")
        val before = storedEvents("sdk-restart", "before").first { it.event.mmEvent.event == "before" }.event.meta.session.sessionId
        // the first start's session has the flow's timeouts, so 25 s without events outlast activeTimeout 3
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), config, context)
        var first = emptyList<List<Int>>()
        // Polls until the session row of the first event carries both timeouts.
        for (attempt in 0 until 100) {
            first = runBlocking { db.sessionDao().getSessionsByOffset(0, 10).first() }
                .filter { it.sessionId == before }.map { listOf(it.backgroundTimeout, it.sessionActiveTimeout) }
            if (first == listOf(listOf(20, 3))) break
            Thread.sleep(100)
        }
        assertEquals(listOf(listOf(20, 3)), first)
        // Only Robolectric's clock moves; no wall time passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(25))
        MTSAnalytics.getInstance(context, config).track("late")
        assertNotEquals(before, storedEvents("sdk-restart", "late").first { it.event.mmEvent.event == "late" }.event.meta.session.sessionId)

        // a new process: no SDK instance left, the same flow started again
        (MTSAnalytics::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // With the instance map emptied, this getInstance builds a new SDK instance for the flow.
        // The map is reached by its private field name instances, so renaming that field breaks
        // the test.
        MTSAnalytics.getInstance(context, config).track("after")
        val after = storedEvents("sdk-restart", "after").first { it.event.mmEvent.event == "after" }.event.meta.session.sessionId

        assertNotEquals(before, after)
        // Exactly one session must remain active, the new one, with the same timeouts.
        val active = runBlocking { db.sessionDao().getSessionsByOffset(0, 10).first() }.filter { it.isActive }
        assertEquals(listOf(after), active.map { it.sessionId })
        assertEquals(listOf(20, 3), listOf(active[0].backgroundTimeout, active[0].sessionActiveTimeout))
    }

    @Test
    fun crashIsWrittenToAFileAndSentAsAnErrorEventOnTheNextStart() {
        // Kept and restored in finally, so the SDK's handler does not stay installed for later
        // tests.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val config = MtsAnalyticsConfig(flowId = "sdk-crash", crashReportingEnabled = true, networkTrafficEnabled = false)
            MTSAnalytics.getInstance(context, config)
            val handler = Thread.getDefaultUncaughtExceptionHandler()!!
            // With crashReportingEnabled, the SDK's handler becomes the default one.
            assertEquals("app.crash.CrashReportHandler", handler.javaClass.name)

            // Called directly on this thread. The test expects it to return after writing exactly
            // one file whose name ends in -mtsa-crash-reports.
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom in the app"))
            val crashFiles = { context.filesDir.listFiles().orEmpty().filter { it.name.endsWith("-mtsa-crash-reports") } }
            assertEquals(1, crashFiles().size)

            // the next start: a new SDK graph reads the crash files
            val next = config.copy(flowId = "sdk-crash-next")
            // A different flow id, so a new SDK graph is built and reads the crash file.
            MTSAnalytics.getInstance(context, next)
            val dao = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), next, context).errorEventDao()
            var stored = emptyList<ru.telvolin.analytics.sdk.emitter.model.ErrorEvent>()
            // Polls the unsent error events until one appears; the crash message must be in its
            // stack trace.
            for (attempt in 0 until 100) {
                stored = runBlocking { dao.getNotSent() }
                if (stored.isNotEmpty()) break
                Thread.sleep(100)
            }
            assertTrue(stored.toString(), stored.any { it.event.mmEvent.stackTrace.contains("boom in the app") })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun authenticationIsStoredAsACrossAuthEvent() {
        val analytics = MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-auth", networkTrafficEnabled = false))
        // The user id goes into the cross_auth event's ma_auth_state.
        analytics.sendAuthenticationEvent("user-1")

        val event = storedEvents("sdk-auth", "cross_auth").first { it.event.mmEvent.event == "cross_auth" }.event
        assertEquals("user-1", event.mmEvent.contentObject["ma_auth_state"])
    }

    @Test
    fun trackedEventCarriesTheConnectionAndAppData() {
        // The permission and the active network's Wi-Fi capabilities are set before the SDK
        // starts, so the stored event reports WIFI.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val analytics = MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-auto", networkTrafficEnabled = false))
        analytics.track("scrn", mapOf("screenName" to "/auto"))

        val meta = storedEvents("sdk-auto", "scrn").first { it.event.mmEvent.event == "scrn" }.event.meta
        assertEquals("WIFI", meta.appMeta.connectionType)
        // App data comes from the context: its package name, and Android as the OS name.
        assertEquals(context.packageName, meta.appStatic.appPackageName)
        assertEquals("Android", meta.appStatic.osName)
    }
}
