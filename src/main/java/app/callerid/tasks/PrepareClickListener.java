/*
 * Click handler for the caller-ID prepare screen: action 0 starts the permission flow, and any
 * other action closes the screen with finish. Starting the flow logs a button-tap event, stores
 * caller_id_turn_on_pressed as true in the view model's settings preferences, and then requests
 * the next permission.
 */
package app.callerid.tasks;

import android.view.View;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

import com.telvolin.who_calls.CallerIdPrepareActivity;

import kotlin.jvm.internal.Intrinsics;

import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

import app.callerid.protector.CallerIdViewModel;

import kotlin.reflect.KProperty;

public final class PrepareClickListener implements View.OnClickListener {
    public final int action;
    public final CallerIdPrepareActivity activity;

    public PrepareClickListener(CallerIdPrepareActivity callerIdPrepareActivity, int i) {
        this.action = i;
        this.activity = callerIdPrepareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CallerIdPrepareActivity callerIdPrepareActivity = this.activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = CallerIdPrepareActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdPrepareActivity, "this$0");
                CallerIdViewModel viewModel = callerIdPrepareActivity.getViewModel();
                AnalyticsTracker2 analytics = (AnalyticsTracker2) viewModel.analytics;
                analytics.getClass();
                analytics.sendEvent(new EventParams(null, "button_tap", "k_nastroikam", null, null, null, 249));
                ((NotCleanablePersistentStorage) viewModel.settingsRepository.prefs).putBoolean("caller_id_turn_on_pressed", true);
                callerIdPrepareActivity.requestNextPermission();
                return;
            default:
                KProperty[] kPropertyArr2 = CallerIdPrepareActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdPrepareActivity, "this$0");
                // Any non-zero action just closes the activity, with no analytics event and no
                // preference write.
                callerIdPrepareActivity.finish();
                return;
        }
    }
}
