/*
 * Runs the device identifier summary as an async child of the given scope and suspends until it
 * completes.
 */
package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DeviceIdsDeferred(
    private val scope: CoroutineScope,
    private val repository: AutoDataRepositoryImpl
) {
    suspend fun collect(): String = scope.async { DeviceIdsCollector(repository).collect() }.await()
}
