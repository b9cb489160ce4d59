/*
 * Handles two buttons on the caller ID enable screen, picked by kind. Kind 0 records a refresh tap
 * and marks unpacking as started. It then emits a connectivity error state when offline, or a
 * RefreshEffect when online. Any other kind opens the spam number input bottom sheet and reports
 * that tap.
 */
package app.callerid.tasks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;

import ru.telvolin.design.DesignTags;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;
import app.callerid.protector.CallerIdViewModel;
import app.uistate.RefreshEffect;
import app.clientcert.NetworkStateChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CallerIdEnableClickListener implements View.OnClickListener {
  public CallerIdEnableClickListener(CallerIdEnableActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      KProperty[] propertyArr;
    switch (kind) {
      case 0:
        {
          propertyArr = CallerIdEnableActivity.bindingProperties;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          CallerIdViewModel viewModel = activity.getProtectorViewModel();
          AnalyticsTracker analytics = viewModel.analytics;
          EventParams eventParams = new EventParams(null, "button_tap", "obnovit_bazu", null,
          null, null, 249);
          ((AnalyticsTracker2) analytics).sendEvent(eventParams);
          // The flag is set before the network check, so it is true even when the refresh ends in
          // the offline state.
          viewModel.unpackingStarted = true;
          if (!NetworkStateChecker.isNetworkConnected()) {
            viewModel.emitConnectivityState(true);
          } else {
            viewModel.emitEffect(RefreshEffect.INSTANCE);
          }

          return;
        }
      default:
        {
          propertyArr = CallerIdEnableActivity.bindingProperties;
          Intrinsics.checkNotNullParameter(activity, "this$0");

          // Any sheet still held from an earlier tap is dismissed first, so repeated taps replace
          // it instead of stacking a second sheet.
          BottomSheetDialogFragment spamInputFragment = activity.spamInputFragment;
          if (spamInputFragment != null) {
            spamInputFragment.dismiss();
          }

          // A new fragment is built on each tap, and the activity keeps it so the next tap can
          // dismiss it.
          activity.spamInputFragment = new ProtectorSpamInputNumberFragment();
          BottomSheetDialogFragment fragment = activity.spamInputFragment;
          FragmentManager manager = activity.getSupportFragmentManager();
          String tag = DesignTags.className;
          fragment.show(manager, tag);
          AnalyticsTracker analytics = activity.getAnalytics();
          AnalyticsTracker2 tracker2 = (AnalyticsTracker2) analytics;
          tracker2.reportEnterNumberTap();
          return;
        }
    }
  }

  /**
   * Fixed at construction; only 0 has its own branch, every other value opens the input sheet.
   */
  public final int kind;

  public final CallerIdEnableActivity activity;
}
