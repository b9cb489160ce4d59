/*
 * Storage access for preference records; reads may yield null, and the count lets callers tell
 * whether any record exists yet.
 */
package ru.telvolin.analytics.sdk.preferences.dao

import kotlinx.coroutines.flow.Flow
import app.prefs.Preference as PreferenceEntity

interface PreferenceDao {
    fun getPreferenceFlow(): Flow<PreferenceEntity?>

    fun getPreference(): PreferenceEntity?

    suspend fun updatePreference(preference: PreferenceEntity)

    suspend fun getCountPreferences(): Int

    suspend fun addPreference(preference: PreferenceEntity)

    suspend fun clearAllPreferences()
}
