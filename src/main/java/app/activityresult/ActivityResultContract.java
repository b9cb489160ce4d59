/*
 * Base for launch contracts: subclasses build the launch Intent from an input, may answer without
 * launching, and turn the returned code and Intent into an output.
 */
package app.activityresult;

import android.content.Intent;

import androidx.activity.k_2;

import app.design.kotlinintrinsics.Intrinsics;

public abstract class ActivityResultContract {
  public abstract Intent createIntent(k_2 context, Object input);

  /**
   * By default no input has a synchronous answer, so this returns null once the context passes its
   * null check.
   */
  public CollectionItemInfoCompat getSynchronousResult(k_2 context, Object input) {
    Intrinsics.checkNotNullParameter(context, "context");
    return null;
  }

  public abstract Object parseResult(int resultCode, Intent intent);
}
