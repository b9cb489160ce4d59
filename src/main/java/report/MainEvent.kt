/*
 * Carries the main screen's state as a StateFlow and its one-shot events through a channel read as
 * a Flow. send queues an event without suspending, and update replaces the whole state.
 */
package report

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** One-shot events MainActivity handles. */
sealed class MainEvent {
    object CollapseKeyboard : MainEvent()
    data class ShowError(val title: String, val description: String) : MainEvent()
    object CloseOnboarding : MainEvent()
    object PrepareCountDialog : MainEvent()
    object CloseInputNumberFragment : MainEvent()
    object UpdateIndicators : MainEvent()
}

/** doneCount is set while the count dialog is shown, null otherwise. */
data class MainIndicators(val doneCount: Int? = null)

data class MainState(val indicators: MainIndicators = MainIndicators())

/**
 * The main screen's state and its event channel. Events are buffered until MainActivity collects
 * them.
 */
class MainStateHolder {
    /**
     * Once this buffer is full, trySend fails without suspending; send ignores that result, so
     * such an event is lost.
     */
    private val events = Channel<MainEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them.
     */
    val eventFlow: Flow<MainEvent> = events.receiveAsFlow()

    private val mutableState = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = mutableState.asStateFlow()

    fun send(event: MainEvent) {
        events.trySend(event)
    }

    fun update(state: MainState) {
        // Setting a state equal to the current one emits nothing, because StateFlow compares
        // values.
        mutableState.value = state
    }
}
