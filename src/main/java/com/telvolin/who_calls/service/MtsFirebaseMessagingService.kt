/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is posted as a notification
 * that opens MainActivity when tapped. Each new registration token is stored in preferences and
 * then sent through AppCheckClient together with the device's caller ID. Both dependencies are
 * read from the app's DI component in the initializer, so App.getComponent() must already return
 * an AppComponent when the system creates this service; otherwise the cast throws.
 */
package com.telvolin.who_calls.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.di.AppComponent
import app.prefs.repo.AppPreferences
import app.session.CallerIdProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvolin.who_calls.App
import com.telvolin.who_calls.MainActivity
import com.telvolin.who_calls.R
import app.clientcert.AppCheckClient
import com.telvolin.who_calls.base.NotCleanablePersistentStorage

class MtsFirebaseMessagingService : FirebaseMessagingService() {
    var prefs: AppPreferences? = null
    var pushTokenRepository: CallerIdProvider? = null

    init {
        val component = App.getComponent() as AppComponent

        prefs = component.appPreferences()
        pushTokenRepository = CallerIdProvider(component.appPreferences())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Data-only messages have no notification part, so title and body fall back to empty
        // strings and a notification with empty text is still posted.
        val title = message.notification?.title ?: ""

        val body = message.notification?.body ?: ""

        val pushResultIntent = Intent(this, MainActivity::class.java)
        pushResultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and newer; FLAG_ONE_SHOT
        // lets the intent be sent only once.
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

        val pushPendingIntent = PendingIntent.getActivity(this, 0, pushResultIntent, flags)

        val notificationMelody = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val pushNotification = NotificationCompat.Builder(this, "PROTECTOR_CHANNEL_ID")
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_app_enable)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_enable))
            .setSound(notificationMelody)
            .setContentIntent(pushPendingIntent)
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification ID is fixed at 0, so each new push replaces the previous notification
        // instead of stacking beside it.
        notificationManager.notify(0, pushNotification.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is stored under FIREBASE_TOKEN; the cast throws ClassCastException if the
        // preferences' storage is not a NotCleanablePersistentStorage.
        prefs?.let { (it.prefs as NotCleanablePersistentStorage).putString("FIREBASE_TOKEN", token) }

        // The token is paired with the caller ID, which getOrCreateCallerId creates if none exists
        // yet.
        pushTokenRepository?.let { repository ->
            AppCheckClient().sendFirebaseToken(repository.getOrCreateCallerId(), token)
        }
    }
}
