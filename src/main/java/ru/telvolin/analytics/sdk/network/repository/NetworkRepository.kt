/*
 * Network contract covering three concerns: sending an event batch with a user agent and getting
 * back an IdWithFlag, observing the connection kind, and reading or replacing the network
 * configuration.
 */
package ru.telvolin.analytics.sdk.network.repository

import kotlinx.coroutines.flow.Flow
import net.rentarex.IdWithFlag
import net.rentarex.Request2
import networkconfig.NetworkConfiguration
import okhttp3.Interceptor
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType

interface NetworkRepository {

    suspend fun sendRequest(events: Request2, userAgent: String): IdWithFlag

    val currentConnectionType: Flow<NetworkConnectionType>
    fun setInterceptor(interceptor: Interceptor)

    val networkConfigurationFlow: Flow<NetworkConfiguration>
    suspend fun updateNetworkConfiguration(newConfig: NetworkConfiguration)
}
