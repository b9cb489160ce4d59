/*
 * Opens or closes the onboarding overlay on the main screen, depending on kind. Opening rewinds
 * the pager, marks the onboarding as shown on MainActivity, shows the container and sends an
 * analytics event. Closing marks it as not shown, hides the container, shows the tooltip and
 * launches DelayedDisplayRefresh on the activity's lifecycle scope.
 */
package app.callerid.tasks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import com.telvolin.who_calls.MainActivity;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;
import ui.holders.CallerIdTurnOnBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final CallerIdTurnOnBinding binding;

    /**
     * Arguments arrive as activity, binding, kind, which differs from the field order.
     */
    public OnboardingClickListener(MainActivity mainActivity, CallerIdTurnOnBinding callerIdTurnOnBinding, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.binding = callerIdTurnOnBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                CallerIdTurnOnBinding callerIdTurnOnBinding = this.binding;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(callerIdTurnOnBinding, "$this_apply");
                // Jumping to page 0 without animation makes the onboarding start from its first
                // page every time it opens.
                callerIdTurnOnBinding.onboardingPager.setCurrentItem(0, false);
                mainActivity.setOnboardingShown(true);
                View onboardingContainer = callerIdTurnOnBinding.onboardingContainer;
                Intrinsics.checkNotNullExpressionValue(onboardingContainer, "onboardingContainer");
                // 0 is View.VISIBLE.
                onboardingContainer.setVisibility(0);
                // Analytics is sent after the container is shown, so an uninitialised analytics
                // field throws only after the UI has already changed.
                AnalyticsTracker analyticsTracker = mainActivity.analytics;
                if (analyticsTracker != null) {
                    ((AnalyticsTracker2) analyticsTracker).sendEvent(new EventParams((String) null, "element_tap", "pro_zaschitnika", (String) null, (String) null, null, 249));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            }
            default: {
                MainActivity mainActivity2 = this.activity;
                CallerIdTurnOnBinding callerIdTurnOnBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intrinsics.checkNotNullParameter(callerIdTurnOnBinding2, "$this_apply");
                mainActivity2.setOnboardingShown(false);
                View onboardingContainer2 = callerIdTurnOnBinding2.onboardingContainer;
                Intrinsics.checkNotNullExpressionValue(onboardingContainer2, "onboardingContainer");
                // Hides the onboarding container and shows the tooltip in its place.
                onboardingContainer2.setVisibility(8);
                View view2 = callerIdTurnOnBinding2.onboardingTooltip;
                Intrinsics.checkNotNullExpressionValue(view2, "onboardingTooltip");
                view2.setVisibility(0);
                DelayedDisplayRefresh refresh = new DelayedDisplayRefresh(callerIdTurnOnBinding2, null);
                // The refresh runs on the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed. CoroutineStart.DEFAULT schedules it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refresh);
                return;
            }
        }
    }
}
