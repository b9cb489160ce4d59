/*
 * Declares access to installation, user-agent and fingerprint values, two location setters (a
 * Location or nullable coordinates), and addAllData, which maps one event envelope to another.
 */
package ru.telvolin.analytics.sdk.autodata

import android.location.Location
import app.analytics.EventEnvelope
import app.installation.Installation

interface AutoDataRepository {
    fun setLocation(location: Location?)
    suspend fun getInstallation(): Installation?
    suspend fun getUserAgent(): String
    suspend fun addAllData(event: EventEnvelope): EventEnvelope
    suspend fun checkIsInstallationNew(): Boolean
    suspend fun getFingerPrintTest(): String
    fun setLocation(latitude: Double?, longitude: Double?)
}
