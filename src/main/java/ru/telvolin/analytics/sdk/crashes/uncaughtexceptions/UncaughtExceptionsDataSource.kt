/*
 * Configures, starts and stops uncaught-exception collection, and is told of each session change
 * through a suspending call whose session may be null.
 */
package ru.telvolin.analytics.sdk.crashes.uncaughtexceptions

import renlatro.CrashConfiguration
import session2.SessionEntity

interface UncaughtExceptionsDataSource {

    fun updateConfig(config: CrashConfiguration)

    fun startCollect()

    fun stopCollect()

    suspend fun onSessionUpdate(session: SessionEntity?)
}
