/*
 * Dispatches a view click to one of several handlers chosen by kind, using the two captured
 * objects as that handler's inputs. One path retries the caller ID database unpacking after an
 * error. It resets the stored error state and restarts the checks through the activity's
 * CallerIdViewModel. The other two paths send a spam report through SpamReportViewModel: one
 * retries from the error sheet using the fragment's saved arguments, and one submits a number
 * typed into the input sheet. Both reporting paths also send an analytics event and show progress
 * on the pressed button.
 */
package app.callerid.tasks;

import android.os.BaseBundle;
import android.view.View;

import com.telvolin.who_calls.CallerIdDownloadActivity;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;
import context.AppContextHolder;
import event.StateEvent;
import event.StateEventBase;
import ui.holders.ButtonHolder;
import ui.holders.CallerIdErrorBinding;
import ui.holders.InputButtonHolder;
import integrity.IntegrityInstanceHolder;
import kotlin.jvm.internal.Intrinsics;
import app.callerid.protector.CallerIdViewModel;
import kotlin.reflect.KProperty;
import app.spam.check.SpamReportViewModel;
import state.StateHandler;
import app.storage.ActionLogger;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0 retries unpacking, 2 retries a failed spam report, and any
     * value other than 0, 1 or 2 submits the typed number. first and second must hold the types
     * that branch casts them to, or the click fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = null;
        // Stays null and serves as the call-date value when the fragment has no arguments.
        Long l = null;
        switch (this.kind) {
            case 0: {
                CallerIdErrorBinding callerIdErrorBinding = (CallerIdErrorBinding) this.first;
                CallerIdDownloadActivity callerIdDownloadActivity = (CallerIdDownloadActivity) this.second;
                KProperty[] delegatedProperties = CallerIdDownloadActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(callerIdErrorBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(callerIdDownloadActivity, "this$0");
                View container = callerIdErrorBinding.containerCallerIdError;
                Intrinsics.checkNotNullExpressionValue(container, "containerCallerIdError");
                // 8 is View.GONE, so the error panel disappears before the retry starts.
                container.setVisibility(8);
                ((NotCleanablePersistentStorage) callerIdDownloadActivity.getViewModel().settingsRepository.prefs).putBoolean("IS_UNPACKING_ERROR_STATE", false);
                CallerIdViewModel s = callerIdDownloadActivity.getViewModel();
                s.resetUnpacking();
                ((NotCleanablePersistentStorage) s.settingsRepository.prefs).putBoolean("caller_id_turn_on_pressed", true);
                s.checkAndStart(true);
                return;
            }
            case 1: {
                StateHandler stateHandler = (StateHandler) this.first;
                StateEvent stateEvent = (StateEvent) this.second;
                Intrinsics.checkNotNullParameter(stateHandler, "this$0");
                ((StateEventBase) stateEvent).getClass();
                throw null;
            }
            case 2: {
                ButtonHolder buttonHolder = (ButtonHolder) this.first;
                ProtectorSpamErrorFragment protectorSpamErrorFragment = (ProtectorSpamErrorFragment) this.second;
                AppContextHolder appContextHolder = ProtectorSpamErrorFragment.appComponentHolder;
                Intrinsics.checkNotNullParameter(buttonHolder, "$this_with");
                Intrinsics.checkNotNullParameter(protectorSpamErrorFragment, "this$0");
                // Progress appears first, so the button shows the pending report while the
                // arguments are read and the request is issued.
                buttonHolder.button.showProgress();
                BaseBundle arguments = protectorSpamErrorFragment.getArguments();
                if (arguments != null) {
                    str = arguments.getString("PHONE_NUMBER_KEY");
                }
                // A missing number becomes an empty string, so report always receives a non-null
                // value.
                if (str == null) {
                    str = "";
                }
                BaseBundle arguments2 = protectorSpamErrorFragment.getArguments();
                // Without arguments, toLongOrZero receives null. With arguments but no
                // CALL_DATE_KEY entry, Bundle.getLong returns 0L.
                long callDate = IntegrityInstanceHolder.toLongOrZero(arguments2 != null ? Long.valueOf(arguments2.getLong("CALL_DATE_KEY")) : l);
                SpamReportViewModel spamReportViewModel = (SpamReportViewModel) protectorSpamErrorFragment.viewModel.getValue();
                spamReportViewModel.getClass();
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) spamReportViewModel.analytics;
                analyticsTracker2.getClass();
                analyticsTracker2.sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "povtorit", (String) null, "popup", null, 216));
                // This path reuses the call date from the arguments and passes true as the last
                // argument, while the input sheet passes the current time and false.
                spamReportViewModel.report("android_app_na_form", str, callDate, true);
                ActionLogger.log();
                return;
            }
            default: {
                ProtectorSpamInputNumberFragment protectorSpamInputNumberFragment = (ProtectorSpamInputNumberFragment) this.first;
                InputButtonHolder inputButtonHolder = (InputButtonHolder) this.second;
                KProperty[] bindingProperties = ProtectorSpamInputNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(protectorSpamInputNumberFragment, "this$0");
                Intrinsics.checkNotNullParameter(inputButtonHolder, "$this_with");
                // The log call comes before the analytics check, so a log entry is written even
                // when the click then throws.
                ActionLogger.log();
                AnalyticsTracker analyticsTracker = protectorSpamInputNumberFragment.analytics;
                if (analyticsTracker != null) {
                    ((AnalyticsTracker2) analyticsTracker).sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "otpravit", "zhaloba_na_spam", "popup", null, 200));
                    inputButtonHolder.button.showProgress();
                    ProtectorSpamController.Companion.getClass();
                    // The static flags shared through ProtectorSpamController are both reset to
                    // false before the report is sent.
                    ProtectorSpamController.isInputVisible = false;
                    ProtectorSpamController.isErrorShown = false;
                    ((SpamReportViewModel) protectorSpamInputNumberFragment.viewModel.getValue()).report("android_app_na_form", inputButtonHolder.input.getText(), System.currentTimeMillis(), false);
                    return;
                }
                // Reached only when the fragment's analytics field was never set. In that case no
                // progress is shown and nothing is reported.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }
}
