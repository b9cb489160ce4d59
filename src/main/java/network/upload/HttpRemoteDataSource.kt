/*
 * Posts protobuf payloads to the configured endpoint and returns the HTTP status code with a
 * success flag. The setters store an optional extra interceptor and a NetworkConfiguration, and
 * sendRequest reads both on each call. It adds flowId as a query parameter, builds a new
 * OkHttpClient from TlsArguments for TLSv1_2 with 15-second connect and read timeouts, and
 * executes the call synchronously.
 */
package network.upload

import android.net.TrafficStats
import android.net.Uri
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import net.rentarex.IdWithFlag
import net.rentarex.Request2
import networkconfig.NetworkConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.datasources.remote.RemoteDataSource
import ru.telvolin.analytics.sdk.logger.Logger
import tls.TlsArguments
import tls.TlsProtocol

class HttpRemoteDataSource(private val buildConfig: LibBuildConfig) : RemoteDataSource {

    private companion object {
        const val SOCKET_TIMEOUT_SECONDS = 15L
    }

    private var interceptor: Interceptor? = null

    private var networkConfig: NetworkConfiguration = NetworkConfiguration()

    override fun setInterceptor(newInterceptor: Interceptor) {
        interceptor = newInterceptor
    }

    override fun setNetworkConfiguration(newConfig: NetworkConfiguration) {
        networkConfig = newConfig
    }

    override suspend fun sendRequest(data: Request2, userAgent: String): IdWithFlag {
        val url = Uri.parse( networkConfig.endPoint ).buildUpon()
        url.appendQueryParameter("flowId", networkConfig.flowId)
        val requestUrl = url.build().toString()
        val requestBody: RequestBody = data.bytes.toRequestBody()
        val request = Request.Builder()
            .url(requestUrl)
            .header("User-Agent", userAgent ?: "")
            .addHeader("Content-Type", "application/x-protobuf")
            .post(requestBody)
            .build()
        // Tags socket traffic from this thread with the value 1 for Android network usage
        // statistics.
        TrafficStats.setThreadStatsTag(1)
        val tlsArguments = TlsArguments(EnumSet.of(TlsProtocol.TLSv1_2))
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .sslSocketFactory(tlsArguments.sslSocketFactory, tlsArguments.trustManager)
            .connectTimeout(SOCKET_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(SOCKET_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Full body logging is added only in debug builds.
        if (buildConfig.isDebug) {
            builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }

        // This is added after the debug logger, so in debug builds logging runs before this
        // interceptor in the chain.
        interceptor?.let { builder.addInterceptor(it) }

        val client = builder.build()
        // Any exception thrown by execute, such as a timeout, becomes a null result here.
        val result = runCatching {
            Logger.v("MTS_ANALYTICS", "Send data for flowId ${networkConfig.flowId}")
            client.newCall(request).execute()
        }.getOrElse { null }
        Logger.v("MTS_ANALYTICS", "Status send data: ${result?.code}")
        // With no response, the result is code -1 and false. Otherwise the code is kept, and the
        // flag needs a 2xx status and a non-null body. use closes the response.
        return result.use { IdWithFlag(it?.code ?: -1, it != null && it.isSuccessful && it.body != null) }
    }
}
