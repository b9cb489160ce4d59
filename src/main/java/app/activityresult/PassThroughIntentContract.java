/*
 * Contract whose input is already the Intent to launch: createIntent returns it as given after
 * null checks, and parseResult wraps the result code and returned Intent in b_2 without reading
 * them.
 */
package app.activityresult;

import android.content.Intent;

import androidx.activity.k_2;

import app.design.kotlinintrinsics.Intrinsics;

public final class PassThroughIntentContract extends ActivityResultContract {
  @Override
  public Intent createIntent(k_2 context, Object obj) {
    Intent input = (Intent) obj;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    return input;
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    return new androidx.activity.result.b_2(resultCode, intent);
  }
}
