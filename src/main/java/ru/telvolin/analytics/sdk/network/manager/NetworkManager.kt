/*
 * Exposes the current connection kind as a stream of NetworkConnectionType values.
 */
package ru.telvolin.analytics.sdk.network.manager

import kotlinx.coroutines.flow.Flow

interface NetworkManager {

    val currentConnectionType: Flow<NetworkConnectionType>
}
