/*
 * Starts the analytics SDK with network traffic off and a separate flow id per test. It then reads
 * back what the SDK stored through its database to check the data it adds by itself and its
 * logging. storedEvents is the shared read path: it polls until the named events are stored and
 * keys them by event name. The logger's level and delegate are set on Logger itself, so they are
 * reset after every test.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import app.device.readDeviceIds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.telvolin.analytics.sdk.logger.DefaultLoggerDelegate
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import storage.CommonEvent

/**
 * The SDK's own events and data (install event, fingerprint event, device ids) and its logging. Under
 * Robolectric there is no Play Store or Play services: the install-referrer, advertising-id and app-set services
 * are absent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsAutoDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun resetLogger() {
        // Without this reset, the collecting delegate and DEBUG level from the logging test would
        // carry into later tests.
        Logger.logLevel = LogLevel.OFF
        Logger.delegate = DefaultLoggerDelegate()
    }

    /**
     * Opens the database for flowId and reads all rows up to 100 times, 100 ms apart, until every
     * name is present. On timeout it returns what it has, and rows sharing a name keep only the
     * last one in the map.
     */
    private fun storedEvents(flowId: String, vararg names: String): Map<String, CommonEvent> {
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), MtsAnalyticsConfig(flowId), context)
        var rows = emptyList<CommonEvent>()
        for (attempt in 0 until 100) {
            rows = runBlocking { db.commonEventDao().getAllEvents() }
            if (rows.map { it.event.mmEvent.event }.containsAll(names.toList())) break
            Thread.sleep(100)
        }
        return rows.associateBy { it.event.mmEvent.event }
    }

    @Test
    fun firstStartStoresAnInstallEventWithoutReferrerWhenThePlayStoreIsAbsent() {
        // Traffic is off, so events stay stored and can be read back.
        MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-install", networkTrafficEnabled = false))

        val install = storedEvents("sdk-install", "install")["install"]
        assertTrue("no install event", install != null)
        val event = install!!.event
        assertEquals("install", event.mmEvent.eventType)
        // no referrer details, only the firmware data that every event gets
        assertFalse(event.mmEvent.contentObject.toString(), event.mmEvent.contentObject.containsKey("install_referrer"))
        // Even without a referrer, the event has a session id and an installation id.
        assertFalse(event.meta.session.sessionId.isEmpty())
        assertFalse(event.meta.appStatic.appInstallationId.isEmpty())
    }

    @Test
    fun fingerprintEventAndEveryEventCarryTheDeviceIds() {
        // Set before the SDK starts, so the fingerprint event sees this androidId.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val analytics = MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-ids", networkTrafficEnabled = false))
        analytics.track("scrn", mapOf("screenName" to "/ids"))

        val events = storedEvents("sdk-ids", "log_fp", "scrn")
        val fingerprint = events.getValue("log_fp").event
        assertEquals("log", fingerprint.mmEvent.eventType)
        // The stored string must start with the androidId set above; the message shows the whole
        // string on failure.
        assertTrue(fingerprint.meta.appStatic.fingerprintTests, fingerprint.meta.appStatic.fingerprintTests.startsWith("androidId:a1b2c3d4, deviceId:"))

        // The test expects readDeviceIds to give again the same id the SDK stored on every event.
        val deviceId = readDeviceIds(context).deviceId
        assertFalse(deviceId.isEmpty())
        for (event in listOf(fingerprint, events.getValue("scrn").event)) {
            assertEquals(deviceId, event.meta.appMeta.fingerprintApp)
            // no Play services, no Huawei identifier service: the advertising, OAID and app-set ids stay empty
            assertEquals("", event.meta.appStatic.gaid)
            assertEquals("", event.meta.appStatic.oaid)
            assertEquals("", event.meta.clientId)
        }
    }

    /** The platform geocoder failing every lookup, as a device's does when its geocoding service can't answer. */
    @Implements(Geocoder::class)
    class FailingGeocoder {
        /**
         * Replaces only the listener form of getFromLocation and answers every call with onError;
         * other Geocoder methods keep Robolectric's behavior.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onError("lookup failed")
    }

    @Test
    @Config(shadows = [FailingGeocoder::class])
    fun aFailedGeocoderLookupLeavesTheCityEmptyAndTrackingGoesOn() {
        val analytics = MTSAnalytics.getInstance(context, MtsAnalyticsConfig(flowId = "sdk-geo", networkTrafficEnabled = false))
        // A location is set, so the shadowed lookup is reached and fails.
        analytics.setLocation(55.75, 37.62)
        val names = listOf("geo-1", "geo-2", "geo-3")
        // Three events are tracked after the failed lookup; all must be stored, each with an empty
        // city.
        names.forEach { analytics.track(it) }

        val events = storedEvents("sdk-geo", *names.toTypedArray())
        assertTrue(events.keys.toString(), events.keys.containsAll(names))
        names.forEach { assertEquals("", events.getValue(it).event.meta.appMeta.appCity) }
    }

    @Test
    fun logLevelAndLoggerDelegateComeFromTheConfig() {
        val lines = mutableListOf<String>()
        // The SDK may log from its own threads, so every append, and the later copy, holds the
        // lock on lines.
        val delegate = object : LoggerDelegate {
            override fun debug(tag: String, msg: String) { synchronized(lines) { lines += "D $tag $msg" } }
            override fun error(tag: String, msg: String) { synchronized(lines) { lines += "E $tag $msg" } }
            override fun verbose(tag: String, msg: String) { synchronized(lines) { lines += "V $tag $msg" } }
        }
        val config = MtsAnalyticsConfig(flowId = "sdk-log", logLevel = LogLevel.DEBUG, loggerDelegate = delegate, networkTrafficEnabled = false)
        val analytics = MTSAnalytics.getInstance(context, config)
        analytics.track("logged", mapOf("k" to "v"))
        // Waiting for the event to be stored also gives the tracking time to write its log lines.
        storedEvents("sdk-log", "logged")

        val written = synchronized(lines) { lines.toList() }
        assertTrue(written.toString(), written.any { it.startsWith("D AppMetrics->TrackerController Tracker on new event") })
        // At DEBUG, verbose lines must not reach the delegate.
        assertTrue(written.toString(), written.none { it.startsWith("V ") })

        // the same flow switched off: the delegate hears nothing more
        assertTrue(written.toString(), written.any { "logged" in it })
        // getInstance is called for the same flow with logLevel OFF. Tracking then goes through
        // the earlier instance, so the new level must apply to it too.
        MTSAnalytics.getInstance(context, config.copy(logLevel = LogLevel.OFF))
        analytics.track("silent", mapOf("k" to "v"))
        storedEvents("sdk-log", "silent")
        // Waiting until silent is stored shows the tracking ran before the check that nothing
        // about it was logged.
        assertTrue(synchronized(lines) { lines.none { "silent" in it } })
    }
}
