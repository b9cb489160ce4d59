/*
 * Storage access for the network configuration: a continuous flow, a one-shot suspending read, and
 * an update.
 */
package ru.telvolin.analytics.sdk.network.database.dao

import kotlinx.coroutines.flow.Flow
import networkconfig.NetworkConfiguration as NetworkConfig

interface NetworkConfigDao {
    fun getConfigFlow(): Flow<NetworkConfig>

    suspend fun getConfig(): NetworkConfig

    suspend fun update(newConfig: NetworkConfig)
}
