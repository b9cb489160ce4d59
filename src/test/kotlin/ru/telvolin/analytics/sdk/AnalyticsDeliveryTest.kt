/*
 * Starts the SDK with network traffic on and checks delivery to a collector stub running in the
 * test. It covers arrival with parameters and flow id, the user agent, retry after a failure, and
 * smaller batches after an oversize answer. Each test calls start, which wires Room's invalidation
 * service and keeps the flow id and a second database instance. waitFor then advances the clock
 * and keeps writing the stub's address into the stored network config until the first batch
 * reaches the stub.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebSettings
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import collector.CollectorStub
import kotlinx.coroutines.runBlocking
import networkconfig.NetworkConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider
import java.util.concurrent.TimeUnit

/** Events tracked through the SDK are sent to the collector stub on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDeliveryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built with 0 and reached only through url(), so its address comes from the stub rather than
     * being fixed.
     */
    private val collector = CollectorStub(0)

    @After
    fun stopCollector() = collector.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 60 s wall-clock deadline; each round fails with the message once it has passed.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Until a first batch reaches the stub, the SDK may not have seen the address yet, so
            // it is written again each round; after that it is left alone.
            if (synchronized(collector) { collector.batchSizes.isEmpty() }) pointAtCollector()
            Thread.sleep(50)
            // the host's clock moves only when told: let the SDK's idle and retry timers run
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Both are set by start. Calling pointAtCollector before start would throw on these lateinit
     * fields.
     */
    private lateinit var db: AnalyticsDatabase
    private lateinit var flowId: String

    /**
     * Writes the stub's address into network_config. Rewritten until the stub hears from the SDK: the
     * SDK's own database instance learns of the row through Room's invalidation service, which binds
     * asynchronously.
     */
    private fun pointAtCollector() = runBlocking {
        val dao = db.networkConfigDao()
        // A missing row or a failed read gives null, and then nothing is written.
        val stored = runCatching { dao.getConfig() }.getOrNull()
        // Only this test's flow row is rewritten, with every field copied as stored except the
        // url.
        if (stored?.flowId == flowId) {
            dao.update(with(stored) {
                NetworkConfiguration(id, collector.url(), flowId, batchSize, forcedBatchSize, errorBatchSize,
                    forceBatchSizeEventsLimit, minErrorsInCache, countRequest, networkTrafficEnabled)
            })
        }
    }

    /** Starts the SDK for [flowId] with fast retries, pointed at the stub. */
    private fun start(flowId: String): Pair<MtsAnalyticsProvider, AnalyticsDatabase> {
        // Room's invalidation service, as the merged manifest of a device build binds it: the SDK's
        // database then sees the row written here through a second instance
        val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        // The service's binder answers any bindService for its component, so the SDK's database
        // can bind it.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, MultiInstanceInvalidationService::class.java), service.onBind(Intent()))
        val config = MtsAnalyticsConfig(flowId = flowId, sendRetryTimeout = 1L)
        val analytics = MTSAnalytics.getInstance(context, config)
        // flowId and db are set here, after the SDK starts, and both must be set before waitFor
        // calls pointAtCollector.
        this.flowId = flowId
        db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), config, context)
        return analytics to db
    }

    private fun storedNames(db: AnalyticsDatabase) =
        runBlocking { db.commonEventDao().getAllEvents() }.map { it.event.mmEvent.event }

    private fun receivedNames() = synchronized(collector) { collector.events.map { it.name } }

    @Test
    fun trackedEventsReachTheCollectorAndLeaveStorage() {
        val (analytics, db) = start("sdk-send")
        analytics.track("scrn", mapOf("screenName" to "/main"))
        analytics.track("button_tap", mapOf("eventLabel" to "report"))

        waitFor("both events at the collector") { receivedNames().containsAll(listOf("scrn", "button_tap")) }
        val received = synchronized(collector) { collector.events.associateBy { it.name } }
        // The stub keeps each event's parameters, so both custom values and the flow id must
        // arrive unchanged.
        assertEquals("/main", received.getValue("scrn").params["screenName"])
        assertEquals("report", received.getValue("button_tap").params["eventLabel"])
        assertEquals("sdk-send", received.getValue("scrn").flowId)
        waitFor("the sent rows to be deleted") { storedNames(db).none { it == "scrn" || it == "button_tap" } }
    }

    @Test
    fun requestsCarryTheWebViewUserAgent() {
        val (analytics, _) = start("sdk-ua")
        analytics.track("ua", mapOf("n" to "1"))

        waitFor("the event at the collector") { receivedNames().contains("ua") }
        val userAgent = synchronized(collector) { collector.events.first { it.name == "ua" }.userAgent }
        // The request's user agent must equal WebView's default for this context.
        assertEquals(WebSettings.getDefaultUserAgent(context), userAgent)
        assertTrue(userAgent.isNotEmpty())
    }

    @Test
    fun failedBatchStaysStoredAndIsRetried() {
        collector.failing = true
        val (analytics, db) = start("sdk-retry")
        analytics.track("retry_me", mapOf("n" to "1"))

        // batchSizes records every attempt, refused ones too, so a non-empty list shows the
        // failure happened while the event is still stored.
        waitFor("a failed attempt") { synchronized(collector) { collector.batchSizes.isNotEmpty() } }
        assertTrue(storedNames(db).contains("retry_me"))
        collector.failing = false
        waitFor("the retried event") { receivedNames().contains("retry_me") }
        waitFor("the sent row to be deleted") { !storedNames(db).contains("retry_me") }
    }

    @Test
    fun oversizeAnswerShrinksTheNextBatches() {
        // With maxBatch 1, the first batch must be larger than one and refused, and the last
        // accepted batch a single event.
        collector.maxBatch = 1
        val (analytics, _) = start("sdk-413")
        analytics.track("first", mapOf("n" to "1"))
        analytics.track("second", mapOf("n" to "2"))
        analytics.track("third", mapOf("n" to "3"))

        waitFor("all three events") { receivedNames().containsAll(listOf("first", "second", "third")) }
        val sizes = synchronized(collector) { collector.batchSizes.toList() }
        assertTrue("a refused batch was larger: $sizes", sizes.first() > 1)
        assertEquals("the accepted batches are single events: $sizes", 1, sizes.last())
    }
}
