/*
 * Forwards a call picked from the history to the view model and records an analytics event. The
 * controller is held as Object and cast to ProtectorSpamController on every call.
 */
package spam.presentation.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.spam.check.SpamFlagUpdater;
import app.spam.check.SpamReportViewModel;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

/**
 * Three-argument callback taking number, length and flag. It launches SpamFlagUpdater in the view
 * model's scope, logs the tap, and returns Unit.INSTANCE.
 */
public final class NumberReportAction extends Lambda implements Function3 {
    public final Object controller;

    public NumberReportAction(Object controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object number, Object len, Object isFlagged) {
        String numberValue = (String)number;
        // len may be any Number; a fractional value is truncated by longValue.
        long lenValue = ((Number)len).longValue();
        // A null flag fails here with NullPointerException on unboxing, before the number check
        // runs.
        boolean isFlagged2 = (Boolean)isFlagged;
        Intrinsics.checkNotNullParameter(numberValue, "number");
        ProtectorSpamController controller = (ProtectorSpamController)this.controller;
        ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
        SpamReportViewModel viewModel = (SpamReportViewModel)controller.viewModel.getValue();
        viewModel.getClass();
        // The coroutine is bound to viewModelScope, so it is cancelled when the view model is
        // cleared. launch returns at once, so the event below is sent without waiting for
        // SpamFlagUpdater to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SpamFlagUpdater(isFlagged2, numberValue, lenValue, viewModel).invoke(continuation));
        ((AnalyticsTracker2)controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "element_tap", "telefon", null, null, null, 248));
        return Unit.INSTANCE;
    }
}
