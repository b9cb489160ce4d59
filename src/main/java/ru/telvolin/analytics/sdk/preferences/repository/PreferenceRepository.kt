/*
 * Preference contract with a non-null stream, a nullable one-shot read, updating, clearing, and a
 * new-installation check.
 */
package ru.telvolin.analytics.sdk.preferences.repository

import kotlinx.coroutines.flow.Flow
import app.prefs.Preference

interface PreferenceRepository {

    val preferenceFlow: Flow<Preference>
    suspend fun updatePreference(newPref: Preference)
    suspend fun clearAllPreferences()
    suspend fun checkIsInstallationNew(): Boolean
    suspend fun getPreference(): Preference?
}
