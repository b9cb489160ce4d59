package app.spam.check

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.flow2.StateHolder
import app.interceptor.HeaderInterceptor
import app.phone.PhoneNumberFormatter
import app.registry.SessionRegistry
import kotlinx.coroutines.CoroutineDispatcher
import report.MainEvent
import report.MainIndicators
import report.MainStateHolder
import usecase.ProtectorSpamSendNumberUseCase
import usecase.ProtectorSpamValidateNumberUseCase

/**
 * The spam-report view model, shared by MainActivity, CallerIdEnableActivity and the spam sheets.
 * For now it holds what MainActivity calls: the main screen's events and state.
 */
class SpamReportViewModel(
    @JvmField val stateStore: StateHolder,
    @JvmField val sessionRegistry: SessionRegistry,
    @JvmField val sendNumberUseCase: ProtectorSpamSendNumberUseCase,
    @JvmField val validateNumberUseCase: ProtectorSpamValidateNumberUseCase,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val phoneFormatter: PhoneNumberFormatter,
    @JvmField val headerInterceptor: HeaderInterceptor,
    @JvmField val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** MainActivity's events (eventFlow) and state (state.value.indicators). */
    @JvmField
    val stateHolder = MainStateHolder()

    /** A tap released on the main screen collapses the keyboard. */
    fun onMainTouchUp() {
        stateHolder.send(MainEvent.CollapseKeyboard)
    }

    fun onOnboardingCloseClicked() {
        stateHolder.send(MainEvent.CloseOnboarding)
    }

    fun onCountDialogShowing() {
        stateHolder.update(stateHolder.state.value.copy(indicators = MainIndicators(doneCount = 0)))
        stateHolder.send(MainEvent.UpdateIndicators)
    }

    fun onHideCountDialog() {
        stateHolder.update(stateHolder.state.value.copy(indicators = MainIndicators(doneCount = null)))
        stateHolder.send(MainEvent.UpdateIndicators)
    }

    fun onHideHint() {
        stateHolder.send(MainEvent.CollapseKeyboard)
    }
}
