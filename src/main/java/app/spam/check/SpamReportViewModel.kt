/*
 * Backs the spam-report screens. report() starts a check-and-send coroutine in viewModelScope, and
 * the main-screen handlers turn UI callbacks into MainEvents and indicator changes on stateHolder.
 * Each report is run by PhoneNumberSpamCheck, which receives this view model and so reads its
 * dependencies and collector directly. Each report call gets its own coroutine, so several can be
 * in flight at once. All of them are cancelled with viewModelScope when the view model is cleared.
 */
package app.spam.check

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow2.StateHolder
import app.interceptor.HeaderInterceptor
import app.phone.PhoneNumberFormatter
import app.registry.SessionRegistry
import config.fetch.ConfigFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import report.MainEvent
import report.MainIndicators
import report.MainStateHolder
import usecase.ProtectorSpamSendNumberUseCase
import usecase.ProtectorSpamValidateNumberUseCase

/**
 * The spam-report view model, shared by MainActivity, CallerIdEnableActivity and the spam sheets.
 * It holds what MainActivity calls (the main screen's events and state) and the report path:
 * report() sends spam_inform through the ConfigFetcher and emits the outcome on collector.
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

    /** The spam_inform sender. */
    val configProvider: Lazy<ConfigFetcher> = lazy { sessionRegistry.configFetcher }

    /** Report outcomes, report confirmations and send-button states, in the order they happen. */
    @JvmField
    val collector = MutableSharedFlow<SpamEvent>(extraBufferCapacity = 16)

    /**
     * Reports [number] as typed (any format) from [source] ("android_app_na_form" or
     * "android_app_na_callhistory") with the call [date] in milliseconds and the spam [flag];
     * emits SpamCacheHit when the server accepts it, else SpamCheckResult to retry with.
     */
    fun report(source: String, number: String, date: Long, flag: Boolean) {
        // PhoneNumberSpamCheck is built and invoked at once inside the coroutine; note that its
        // arguments put number before source, unlike report's parameter order.
        viewModelScope.launch { PhoneNumberSpamCheck(this@SpamReportViewModel, number, source, date, flag)() }
    }

    /** A tap released on the main screen collapses the keyboard. */
    fun onMainTouchUp() {
        stateHolder.send(MainEvent.CollapseKeyboard)
    }

    fun onOnboardingCloseClicked() {
        stateHolder.send(MainEvent.CloseOnboarding)
    }

    fun onCountDialogShowing() {
        // The state is updated before the event is sent, so a reader reacting to UpdateIndicators
        // sees doneCount 0. Any other MainIndicators fields take their default values.
        stateHolder.update(stateHolder.state.value.copy(indicators = MainIndicators(doneCount = 0)))
        stateHolder.send(MainEvent.UpdateIndicators)
    }

    fun onHideCountDialog() {
        // Hiding the dialog sets doneCount to null rather than 0, so null is the value meaning the
        // count dialog is hidden.
        stateHolder.update(stateHolder.state.value.copy(indicators = MainIndicators(doneCount = null)))
        stateHolder.send(MainEvent.UpdateIndicators)
    }

    fun onHideHint() {
        // Hiding the hint sends the same CollapseKeyboard event as a tap released on the main
        // screen.
        stateHolder.send(MainEvent.CollapseKeyboard)
    }
}
