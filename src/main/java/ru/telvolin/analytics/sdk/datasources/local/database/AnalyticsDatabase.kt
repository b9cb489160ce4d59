/*
 * Room database for the SDK, exposing one DAO per stored area: common and error events, sessions
 * and their configuration, network and emitter configuration, and preferences.
 */
package ru.telvolin.analytics.sdk.datasources.local.database

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDao
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao

/**
 * Room generates the subclass that implements these abstract accessors; callers obtain each DAO
 * only through them.
 */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun commonEventDao(): CommonEventDao
    abstract fun errorEventDao(): ErrorEventDao
    abstract fun sessionDao(): SessionDao
    abstract fun sessionConfigurationDao(): SessionConfigurationDao
    abstract fun networkConfigDao(): NetworkConfigDao
    abstract fun emitterConfigDao(): EmitterConfigDao
    abstract fun preferenceDao(): PreferenceDao
}
