package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.design.viewfinder.ViewFinder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType
import ru.telvolin.analytics.sdk.network.manager.NetworkManager

/**
 * Reports the type of the active connection: first the current one, then every change the
 * network callback sees, until the collector stops.
 */
class NetworkManagerImpl(
    @JvmField val context: Context,
    @JvmField val connectivityManager: ConnectivityManager?,
) : NetworkManager {

    @JvmField
    val request: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    override val currentConnectionType: Flow<NetworkConnectionType> = callbackFlow {
        val callback = NetworkCallback(this@NetworkManagerImpl, this)
        // Without the permission to read the network state, the type is Unavailable.
        if (ViewFinder.hasNetworkStatePermission(context)) {
            trySend(activeConnectionType(null))
            connectivityManager?.registerNetworkCallback(request, callback)
        } else {
            trySend(NetworkConnectionType.Unavailable)
        }
        awaitClose {
            // Unregistering a callback that was never registered throws; that is ignored.
            if (ViewFinder.hasNetworkStatePermission(context)) {
                runCatching { connectivityManager?.unregisterNetworkCallback(callback) }
            }
        }
    }.distinctUntilChanged()

    /**
     * None without an active network (or when the active one is [lost]); Unavailable when its
     * type cannot be told.
     */
    fun activeConnectionType(lost: Network?): NetworkConnectionType {
        val manager = connectivityManager ?: return NetworkConnectionType.Unavailable
        val network = manager.activeNetwork
        if (network == null || network == lost) return NetworkConnectionType.None
        val capabilities = manager.getNetworkCapabilities(network)
        return when {
            capabilities == null -> NetworkConnectionType.Unavailable
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkConnectionType.Wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkConnectionType.Ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkConnectionType.Cellular
            else -> NetworkConnectionType.Unavailable
        }
    }
}

/**
 * Sends the active connection type to [scope] whenever a network changes or is lost.
 */
class NetworkCallback(
    private val monitor: NetworkManagerImpl,
    private val scope: ProducerScope<NetworkConnectionType>,
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        scope.trySend(monitor.activeConnectionType(null))
    }

    override fun onLost(network: Network) {
        scope.trySend(monitor.activeConnectionType(network))
    }
}

/** The name NetworkMonitorCoroutine (the tree's other form of this registration) uses. */
typealias NetworkCallbackImpl = NetworkCallback
