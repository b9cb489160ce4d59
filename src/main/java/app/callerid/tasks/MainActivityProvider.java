/*
 * Lazily supplies one of two MainActivity dependencies. Kind 0 opens the private ONBOARDING_PREFS
 * shared preferences, and any other kind returns the activity's view model factory.
 */
package app.callerid.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolin.who_calls.MainActivity;
import com.telvolin.who_calls.base.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityProvider extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
    MainActivity activity = this.activity;
    switch (kind) {
      case 0:
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
            "ONBOARDING_PREFS", Context.MODE_PRIVATE);
        return sharedPreferences;
      default:
        ViewModelFactory viewModelFactory = activity.viewModelFactory;
        // The factory field may still be unset. Asking for it then throws
        // UninitializedPropertyAccessException instead of returning null, and the throw null after
        // it is never reached.
        if (viewModelFactory == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
          throw null;
        }
        return viewModelFactory;
    }
  }

  public final int kind;

  public final MainActivity activity;

  public MainActivityProvider(MainActivity activity, int kind) {
    super(0);
    this.kind = kind;
    this.activity = activity;
  }
}
