package network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.rentarex.IdWithFlag
import net.rentarex.Request2
import networkconfig.NetworkConfiguration
import okhttp3.Interceptor
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
import ru.telvolin.analytics.sdk.datasources.remote.RemoteDataSource
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType
import ru.telvolin.analytics.sdk.network.manager.NetworkManager
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository

class DefaultNetworkRepository(
    private val networkConfigDao: NetworkConfigDao,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: RemoteDataSource,
    private val networkManager: NetworkManager
) : NetworkRepository {

    init {
        // Runs for the repository's whole lifetime on the IO dispatcher, handing every stored
        // configuration to the remote data source as it changes.
        CoroutineScope(SupervisorJob().plus(dispatcherProvider.io())).launch {
            networkConfigurationFlow.collect {
                remoteDataSource.setNetworkConfiguration(it)
            }
        }
    }

    /**
     * Each read builds a new flow from the DAO. It skips the null Room emits while no config is
     * stored yet. Errors are swallowed, so a failing source ends the flow quietly instead of
     * throwing to the collector.
     */
    override val networkConfigurationFlow: Flow<NetworkConfiguration>
        get() = networkConfigDao.getConfigFlow().filterNotNull().catch { }

    /**
     * Taken from the manager once, at construction.
     */
    override val currentConnectionType: Flow<NetworkConnectionType> = networkManager.currentConnectionType

    override suspend fun sendRequest(request: Request2, flowConfigId: String): IdWithFlag {
        return remoteDataSource.sendRequest(request, flowConfigId)
    }

    override suspend fun updateNetworkConfiguration(config: NetworkConfiguration) {
        // A failed write is ignored
        runCatching {
            networkConfigDao.update(config)
        }
    }

    override fun setInterceptor(interceptor: Interceptor) {
        remoteDataSource.setInterceptor(interceptor)
    }

}
