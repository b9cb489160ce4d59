/*
 * A Robolectric start-up test. A custom application prepares the analytics SDK's environment, then
 * one test checks the notification channel, the splash's route, the stored screen event, and how
 * routing changes as preconditions are added. launchAndRoute is reused for each route check: it
 * advances the main looper past the splash, then polls in real time for the start made off the
 * main thread.
 */
package com.telvolin.who_calls

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.annotation.Config
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsDatabaseFactory
import app.analytics.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import phonebook.PhonebookEntry
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import java.time.Duration
import kotlin.concurrent.thread

/**
 * App, with Room's invalidation service bound as a device build's merged manifest binds it for the SDK's database,
 * started as a fresh process starts: with no SDK instance left by an earlier test in this JVM.
 */
class StartTestApp : App() {
    override fun onCreate() {
        (MTSAnalytics::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        // Registers the service's binder for its component name, so a bindService call from the
        // app's start-up connects to it.
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, MultiInstanceInvalidationService::class.java), service.onBind(Intent()))
        super.onCreate()
    }
}

/** App starts, LaunchActivity reports its screen to the SDK and routes after the splash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class StartTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    /** Runs LaunchActivity through its splash and returns the class name of the screen it opened. */
    private fun launchAndRoute(): String {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Moves the main looper's clock two seconds ahead so that delayed splash tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the route runs on an IO thread
        var started = shadowOf(launch).nextStartedActivity
        // Up to 100 polls of 50 ms each, about 5 s of real time, because the start comes from
        // another thread.
        for (attempt in 0 until 100) {
            if (started != null) break
            Thread.sleep(50)
            started = shadowOf(launch).nextStartedActivity
        }
        // The !! operators fail the test with a NullPointerException when nothing was started in
        // that time.
        return started!!.component!!.className
    }

    @Test
    fun appStartsAndLaunchReportsItsScreenThenRoutes() {
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(App.PROTECTOR_CHANNEL_ID))
        assertEquals(MainActivity::class.java.name, launchAndRoute())

        // Opens the analytics database with the same flow id configuration, to read back what the
        // SDK stored.
        val db = AnalyticsDatabaseFactory.provideAnalyticsDatabase(DatabaseModule(), MtsAnalyticsConfig(BuildConfig.ANALYTICS_FLOW_ID), app)
        var screens = emptyList<Any?>()
        // Polls up to 100 times at 100 ms, about 10 s, for the screen event to appear.
        for (attempt in 0 until 100) {
            screens = runBlocking { db.commonEventDao().getAllEvents() }
                .filter { it.event.mmEvent.event == "scrn" }.map { it.event.mmEvent.contentObject["screenName"] }
            if (screens.isNotEmpty()) break
            Thread.sleep(100)
        }
        // The list is the failure message, so a miss shows which screens were recorded.
        assertTrue(screens.toString(), "/start" in screens)

        // once caller ID is set up, the splash opens the caller-ID screen instead
        val prefs = App.component.appPreferences().prefs
        prefs.putBoolean("caller_id_turn_on_pressed", true)
        prefs.putBoolean("is_file_full_parsed", true)
        // The insert runs on its own thread and is joined, because Room rejects database access on
        // the main thread by default.
        thread { App.component.configProvider.get().getCallDao().insertAll(listOf(PhonebookEntry("9161234567", "Shop", "1", "2"))) }.join()
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowSettings.setCanDrawOverlays(true)
        // not while the call-screening role is missing
        assertEquals(MainActivity::class.java.name, launchAndRoute())

        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        assertEquals(CallerIdEnableActivity::class.java.name, launchAndRoute())
    }
}
