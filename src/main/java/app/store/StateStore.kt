/*
 * Keeps the caller-ID screen state in one MutableStateFlow that is exposed under three names, and
 * keeps one-off effects in a separate shared flow.
 */
package app.store

import app.uistate.Idle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller-ID screens' store (one per CallerIdViewModel): the current screen state, Idle until
 * the first check, and a stream of one-off effects. state, flow and callerIdProtectorState are
 * read-only views of mutableState.
 */
class StateStore {
    @JvmField
    val mutableState = MutableStateFlow<Any?>(Idle)

    @JvmField
    val state: StateFlow<Any?> = mutableState

    @JvmField
    val flow: StateFlow<Any?> = mutableState

    @JvmField
    val callerIdProtectorState: StateFlow<Any?> = mutableState

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has taken
     * the effect, and an effect sent with no collector is lost.
     */
    private val effects = MutableSharedFlow<Any>()

    @JvmField
    val actionEvents: SharedFlow<Any> = effects

    suspend fun emit(effect: Any) {
        effects.emit(effect)
    }
}
