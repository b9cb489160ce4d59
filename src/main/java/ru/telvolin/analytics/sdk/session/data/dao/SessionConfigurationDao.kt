/*
 * Declares access to the stored session configuration: a Flow of the configuration entity, which
 * may emit null, and a suspend call that writes a new one.
 */
package ru.telvolin.analytics.sdk.session.data.dao

import kotlinx.coroutines.flow.Flow
import session2.SessionConfigEntity

/**
 * Dao for Table with sessions configuration.
 */
interface SessionConfigurationDao {

    fun getSessionConfigurationFlow(): Flow<SessionConfigEntity?>

    suspend fun updateSessionConfiguration(newConfig: SessionConfigEntity)
}
