package app.network

import app.callerid.tasks.CallerIdRetryAction
import app.design.viewfinder.ViewFinder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType

/**
 * Отслеживает состояние сети и отправляет его в [ProducerScope] до закрытия канала.
 */
class NetworkMonitorCoroutine(
    private val monitor: NetworkManagerImpl,
) {

    suspend operator fun invoke(scope: ProducerScope<NetworkConnectionType>) {
        val provider = NetworkCallbackImpl(monitor, scope)

        // The callback is registered only when the app may read the network state. If
        // connectivityManager is null, nothing is registered and nothing is sent.
        if (ViewFinder.hasNetworkStatePermission(monitor.context)) {
            // подписка на изменения сети
            monitor.connectivityManager?.registerNetworkCallback(
                monitor.request,
                provider,
            )
        } else {
            // сети нет — сразу отправляем Unavailable
            scope.trySend(NetworkConnectionType.Unavailable)
        }
        val coroutineLauncher = CallerIdRetryAction(monitor, provider)

        scope.awaitClose { coroutineLauncher() }
    }
}
