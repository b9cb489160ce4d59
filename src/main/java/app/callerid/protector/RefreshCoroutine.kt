/*
 * Function object whose invocation emits the stored Effect into the owner's stateStore, ignoring
 * the given scope.
 */
package app.callerid.protector

import app.uistate.Effect
import kotlinx.coroutines.CoroutineScope

/**
 * Передаёт [request] в stateStore владельца.
 */
class RefreshCoroutine(
    private val owner: CallerIdViewModel,
    private val request: Effect,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.stateStore.emit(request)
    }
}
