/*
 * Controls crash collection: takes a CrashConfiguration, starts and stops collecting, and returns
 * cached crashes, possibly null.
 */
package ru.telvolin.analytics.sdk.crashes

import cache.crash.CachedCrash
import renlatro.CrashConfiguration

interface CrashesRepository {

    fun updateConfig(config: CrashConfiguration)

    fun startCollect()

    fun stopCollect()

    suspend fun getAll(): List<CachedCrash>?
}
