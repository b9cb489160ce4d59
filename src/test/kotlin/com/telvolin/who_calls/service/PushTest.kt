/*
 * Drives the Firebase messaging service directly under Robolectric. A received notification
 * payload must post exactly one system notification whose tap opens MainActivity. A new token must
 * be saved in the app preferences and then reported to a caller-ID server stub. The report goes
 * out asynchronously, so the test polls the stub's recorded events while idling the main looper.
 */
package com.telvolin.who_calls.service

import android.app.NotificationManager
import android.os.Looper
import callerid.CallerIdServerStub
import com.google.firebase.messaging.RemoteMessage
import com.telvolin.who_calls.App
import com.telvolin.who_calls.MainActivity
import com.telvolin.who_calls.StartTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message becomes a notification that opens MainActivity; a new token is stored and sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class PushTest {
    /**
     * JUnit builds a fresh test instance, and so a fresh stub on this fixed port, for every test;
     * stop() after each test lets the next instance start on the same port.
     */
    private val stub = CallerIdServerStub(8125)

    @After
    fun stop() = stub.stop()

    @Test
    fun messageIsShownAndANewTokenIsStoredAndSent() {
        val service = Robolectric.setupService(MtsFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Caller ID", "The database was updated")))
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Caller ID", shadowOf(notification).contentTitle)
        assertEquals("The database was updated", shadowOf(notification).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        service.onNewToken("push-token-1")
        assertEquals("push-token-1", App.component.appPreferences().prefs.load("FIREBASE_TOKEN"))
        var sent: CallerIdServerStub.Event? = null
        // Polls up to 200 times at 50 ms, about 10 s, idling the main looper each round so work
        // posted there runs. On timeout sent stays null, and the !! below fails the test.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            sent = stub.events.firstOrNull { it.name == "firebaseTokenUpdated" }
            if (sent != null) break
            Thread.sleep(50)
        }
        // The event must carry the stored user id and a body containing the new token.
        assertEquals(App.component.appPreferences().prefs.load("caller_id_uuid"), sent!!.userId)
        assertEquals(true, sent.body.contains("push-token-1"))
    }
}
