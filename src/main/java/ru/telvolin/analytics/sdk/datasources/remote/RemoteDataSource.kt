/*
 * Sends a Request2 with a user agent and returns an IdWithFlag, with an OkHttp interceptor and a
 * network configuration supplied through separate setters.
 */
package ru.telvolin.analytics.sdk.datasources.remote

import net.rentarex.IdWithFlag
import net.rentarex.Request2
import networkconfig.NetworkConfiguration
import okhttp3.Interceptor

interface RemoteDataSource {
    fun setInterceptor(interceptor: Interceptor)
    suspend fun sendRequest(request: Request2, userAgent: String): IdWithFlag
    fun setNetworkConfiguration(configuration: NetworkConfiguration)
}
