/*
 * Sets up process-wide state in onCreate: the static instance, the DI component under two names,
 * the analytics provider, the notification channel and an activity lifecycle hook. Every static is
 * lateinit, so reading one before onCreate runs throws UninitializedPropertyAccessException.
 */
package com.telvolin.who_calls

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.callerid.tasks.OrientationLockCallbacks
import app.di.AppComponent
import di.ContextModule
import di.DatabaseModule
import di.DispatcherModule
import di.SchedulerModule
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider

/**
 * The application. It keeps itself (the app context), the DI component and the analytics SDK
 * provider in statics for the code that has no context of its own.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = AppComponent(DatabaseModule(), ContextModule(), DispatcherModule(), SchedulerModule())
        // Both names hold the same component object; the activities read appComponent.
        appComponent = component
        analytics = MTSAnalytics.getInstance(this, MtsAnalyticsConfig(flowId = BuildConfig.ANALYTICS_FLOW_ID))
        // Channels exist only from API 26, so older versions skip this step; creating the same
        // channel id on every start does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(PROTECTOR_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        registerActivityLifecycleCallbacks(OrientationLockCallbacks())
    }

    companion object {
        /** The channel the push notifications are posted on. */
        const val PROTECTOR_CHANNEL_ID = "PROTECTOR_CHANNEL_ID"

        /** The running application; Java reads it as the static field App.instance. */
        lateinit var instance: App

        /** The DI component, read as App.component, App.appComponent and App.getComponent(). */
        @get:JvmName("componentValue")
        lateinit var component: AppComponent

        lateinit var appComponent: AppComponent

        /** The analytics SDK (AnalyticsTracker2 reads the static field App.analytics). */
        lateinit var analytics: MtsAnalyticsProvider

        /**
         * Java callers get a static App.getComponent(); the property's own getter is renamed
         * componentValue so the two do not clash on the JVM.
         */
        @JvmStatic
        fun getComponent(): AppComponent = component
    }
}
