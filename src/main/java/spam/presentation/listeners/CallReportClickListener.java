/*
 * Confirms a spam report from the call history. The number and duration go to the view model's
 * report with a fixed source tag and false, and an analytics event is sent. Then the static flags
 * isReportSent, isInputNumberShown and isErrorShown are cleared, so SpamStateHandler may show the
 * report dialog, the success sheet and the error sheet again.
 */
package spam.presentation.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

import app.spam.check.SpamReportViewModel;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

public final class CallReportClickListener implements android.view.View.OnClickListener {
    public final ProtectorSpamController controller;
    public final String number;
    public final long duration;

    public CallReportClickListener(ProtectorSpamController controller, String number, long duration) {
        this.controller=controller;
        this.number=number;
        this.duration=duration;
    }

    @Override
    public final void onClick(View view) {
        long duration = this.duration;
        ProtectorSpamController controller = this.controller;
        ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
        // Both checks throw if the captured controller or number is null, before anything is
        // reported.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        String number = this.number;
        Intrinsics.checkNotNullParameter(number, "$number");
        ((SpamReportViewModel) controller.viewModel.getValue()).report("android_app_na_callhistory", number, duration, false);
        ((AnalyticsTracker2) controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "da_otpravit", "eto_spamer", "popup", null, 200));
        ProtectorSpamController.isReportSent = false;
        ProtectorSpamController.isInputNumberShown = false;
        ProtectorSpamController.isErrorShown = false;
    }
}
