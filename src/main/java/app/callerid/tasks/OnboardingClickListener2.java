/*
 * Click handler for the caller-ID enable screen's onboarding panel, with the action code choosing
 * between opening and closing it. Opening resets the carousel to its first page, marks the panel
 * as shown on the activity, reveals the container and logs a tap event. Closing clears that mark,
 * hides the container, shows the onboarding tooltip and launches DelayedRefreshTask on the
 * activity's coroutine scope. The activity's dialogShown flag is the state the two actions share.
 */
package app.callerid.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

import ui.holders.CallerIdEnableBinding;

import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

public final class OnboardingClickListener2 implements View.OnClickListener {
    /**
     * 0 opens the onboarding panel; any other value closes it.
     */
    public final int action;
    public final CallerIdEnableActivity activity;
    public final CallerIdEnableBinding binding;

    public OnboardingClickListener2(CallerIdEnableActivity callerIdEnableActivity, CallerIdEnableBinding callerIdEnableBinding, int i) {
        this.action = i;
        this.activity = callerIdEnableActivity;
        this.binding = callerIdEnableBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CallerIdEnableBinding callerIdEnableBinding = this.binding;
        CallerIdEnableActivity callerIdEnableActivity = this.activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = CallerIdEnableActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdEnableActivity, "this$0");
                Intrinsics.checkNotNullParameter(callerIdEnableBinding, "$this_apply");
                // setCurrentItem(0, false) jumps to the first page without animation, so reopening
                // always starts from page one, not where the user left off.
                callerIdEnableActivity.getBinding2().viewCarouselOnboarding.setCurrentItem(0, false);
                // Set before the container is shown, so the activity sees the panel as open once
                // it appears.
                callerIdEnableActivity.dialogShown = true;
                View onboardingContainer = callerIdEnableBinding.onboardingContainer;
                Intrinsics.checkNotNullExpressionValue(onboardingContainer, "onboardingContainer");
                onboardingContainer.setVisibility(0);
                ((AnalyticsTracker2) callerIdEnableActivity.getAnalytics()).sendEvent(new EventParams(null, "element_tap", "pro_zaschitnika", null, null, null, 249));
                return;
            default:
                KProperty[] kPropertyArr2 = CallerIdEnableActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdEnableActivity, "this$0");
                Intrinsics.checkNotNullParameter(callerIdEnableBinding, "$this_apply");
                // Cleared before the views change, mirroring the open path so the flag and the
                // container visibility stay in step.
                callerIdEnableActivity.dialogShown = false;
                View onboardingContainer2 = callerIdEnableBinding.onboardingContainer;
                Intrinsics.checkNotNullExpressionValue(onboardingContainer2, "onboardingContainer");
                onboardingContainer2.setVisibility(8);
                View onboardingTooltip = callerIdEnableBinding.onboardingTooltip;
                Intrinsics.checkNotNullExpressionValue(onboardingTooltip, "onboardingTooltip");
                // Closing reveals the tooltip (0 is View.VISIBLE), and DelayedRefreshTask is then
                // launched with the same binding on the activity's scope.
                onboardingTooltip.setVisibility(0);
                BuildersKt.launch(callerIdEnableActivity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedRefreshTask(callerIdEnableBinding));
                return;
        }
    }
}
