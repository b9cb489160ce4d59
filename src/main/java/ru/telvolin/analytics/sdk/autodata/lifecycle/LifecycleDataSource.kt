/*
 * Exposes whether the app is in the foreground as a Flow of Boolean values.
 */
package ru.telvolin.analytics.sdk.autodata.lifecycle

import kotlinx.coroutines.flow.Flow

interface LifecycleDataSource {
    fun isForegroundFlow(): Flow<Boolean>
}
