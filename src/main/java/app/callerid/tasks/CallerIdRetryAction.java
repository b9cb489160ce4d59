/*
 * Bundles two zero-argument actions, picked by constructor. Built with the download activity and
 * an ErrorState, it retries a failed caller ID base download. Built with a network manager and a
 * callback, it unregisters that callback. The retry clears the IS_UNPACKING_ERROR_STATE flag that
 * CallerIdDownloadHandler sets on failure. It then resets and restarts the view model's unpacking
 * and reports which error was retried.
 */
package app.callerid.tasks;

import android.net.ConnectivityManager;

import com.telvolin.who_calls.CallerIdDownloadActivity;

import app.callerid.protector.CallerIdViewModel;
import app.uistate.FullLoading;
import app.uistate.ErrorState;
import app.uistate.InstallErrorType;
import app.uistate.ConnectivityError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.design.viewfinder.ViewFinder;
import app.network.NetworkCallback;
import app.network.NetworkManagerImpl;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;

public final class CallerIdRetryAction extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        CallerIdDownloadActivity activity = (CallerIdDownloadActivity) target;
        KProperty[] propertyArr = CallerIdDownloadActivity.PROPERTIES;
        NotCleanablePersistentStorage preferenceStore =
            (NotCleanablePersistentStorage) activity.getViewModel().settingsRepository.prefs;
        // Cleared before the restart; CallerIdDownloadHandler sets it again only if the new
        // download fails.
        preferenceStore.putBoolean("IS_UNPACKING_ERROR_STATE", false);
        // Unpacking is reset and the turn-on flag written before checkAndStart(true), so the
        // restart begins from a reset state.
        CallerIdViewModel viewModel = activity.getViewModel();
        viewModel.resetUnpacking();
        NotCleanablePersistentStorage settingsPreferences = (NotCleanablePersistentStorage) viewModel.settingsRepository.prefs;
        settingsPreferences.putBoolean("caller_id_turn_on_pressed", true);
        viewModel.checkAndStart(true);
        ErrorState errorState = (ErrorState) argument;
        // Load and connectivity errors report the same retry-download event, and an install error
        // reports retry-install. Any other ErrorState restarts without an event.
        if (Intrinsics.areEqual(errorState, FullLoading.INSTANCE)) {
          AnalyticsTracker analytics = activity.getAnalytics();
          EventParams eventParams = new EventParams(null, "element_tap",
              "povtorit_zagruzku", null,
          null, null, 249);
          ((AnalyticsTracker2) analytics).sendEvent(eventParams);
        } else if (Intrinsics.areEqual(errorState, InstallErrorType.INSTANCE)) {
          AnalyticsTracker analytics = activity.getAnalytics();
          EventParams eventParams = new EventParams(null, "element_tap",
              "povtorit_ustanovku", null,
          null, null, 249);
          ((AnalyticsTracker2) analytics).sendEvent(eventParams);
        } else if (Intrinsics.areEqual(errorState, ConnectivityError.INSTANCE)) {
          AnalyticsTracker analytics = activity.getAnalytics();
          EventParams eventParams = new EventParams(null, "element_tap",
              "povtorit_zagruzku", null,
          null, null, 249);
          ((AnalyticsTracker2) analytics).sendEvent(eventParams);
        }

        return unit;
      default:
        NetworkManagerImpl manager = (NetworkManagerImpl) target;
        // Unregistering is attempted only when the app may read the network state. A missing
        // ConnectivityManager yields a null result, and any exception is caught and wrapped as a
        // failure, so it never reaches the caller.
        boolean checkAvailable = ViewFinder.hasNetworkStatePermission(manager.context);
        if (checkAvailable) {
          NetworkCallback networkCallback = (NetworkCallback) argument;
          Object result;
          try {
            ConnectivityManager connectivityManager = manager.connectivityManager;
            if (connectivityManager != null) {
              connectivityManager.unregisterNetworkCallback(networkCallback);
              result = unit;
            } else {
              result = null;
            }
          } catch (Throwable exception) {
            result = ResultKt.createFailure(exception);
          }
          boolean failed = result instanceof Result.Failure;
        }
        return unit;
    }
  }

  /**
   * 0 for the download retry, 1 for unregistering; set only by the two constructors.
   */
  public final int kind;

  /**
   * The download activity for kind 0 or the network manager for kind 1; cast back to its type in
   * invoke.
   */
  public final Object target;

  /**
   * The ErrorState for kind 0 or the NetworkCallback for kind 1.
   */
  public final Object argument;

  /**
   * super(0) declares a lambda with no parameters, matching Function0.
   */
  public CallerIdRetryAction(CallerIdDownloadActivity target, ErrorState errorState) {
    super(0);
    this.kind = 0;
    this.target = target;
    this.argument = errorState;
  }

  public CallerIdRetryAction(NetworkManagerImpl target, NetworkCallback callback) {
    super(0);
    this.kind = 1;
    this.target = target;
    this.argument = callback;
  }
}
