/*
 * Reads cached crashes under a CrashConfiguration and cleans one by file name, reporting the
 * outcome as a Boolean.
 */
package ru.telvolin.analytics.sdk.crashes.files

import cache.crash.CachedCrash
import renlatro.CrashConfiguration

interface CachedCrashesDataSource {

    fun updateConfig(config: CrashConfiguration)

    suspend fun fetchAll(): List<CachedCrash>?

    suspend fun clean(fileName: String): Boolean
}
