/*
 * One contract class with two behaviours chosen by kind. Kind 0 requests a single runtime
 * permission and reports a Boolean. Any other kind sends an androidx.activity.result.k_2 request
 * under the INTENT_SENDER_REQUEST action and hands back the code and Intent wrapped in b_2. kind
 * is fixed at construction and every override switches on it, so the input must match: a String
 * for 0, a k_2 request otherwise.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.k_2;
import androidx.fragment.app.q0_2;

import app.compat.ContextCompat;

import app.design.kotlinintrinsics.Intrinsics;

public final class SinglePermissionOrIntentSenderContract extends ActivityResultContract {
  /**
   * 0 selects the single-permission path; every other value selects the intent-sender path.
   */
  public final int kind;

  public SinglePermissionOrIntentSenderContract(int kind) {
    this.kind = kind;
  }

  @Override
  public Intent createIntent(k_2 context, Object obj) {
    switch (this.kind) {
      case 0: {
        // The single permission goes out as a one-element array, giving the intent the same extra
        // shape as the multi-permission request.
        String[] strArr = new String[1];
        String input = (String) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        strArr[0] = input;
        String[] array = strArr;
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", array);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
      }
      default: {
        androidx.activity.result.k_2 request = (androidx.activity.result.k_2) obj;
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        // The request is changed only when its b intent carries an activity-options Bundle;
        // otherwise it is sent as given.
        Intent fillInIntent = request.b;
        if (fillInIntent != null) {
          Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
          if (bundleExtra != null) {
            // The options Bundle moves from the inner intent to the outer one and is then removed
            // from the inner one, which alters the Intent held by the caller's request object.
            intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
            fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
            // With the fragment options flag set, the request is rebuilt with b as null while a, c
            // and d are kept.
            if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
              request = new androidx.activity.result.k_2(request.a, null, request.c, request.d);
            }
          }
        }
        intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        if (q0_2.I(2)) {
          Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
        }
        return intent;
      }
    }
  }

  @Override
  public CollectionItemInfoCompat getSynchronousResult(k_2 context, Object obj) {
    switch (this.kind) {
      case 0: {
        String input = (String) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // If the permission is already granted the answer is TRUE at once; null otherwise gives no
        // synchronous answer.
        if (ContextCompat.checkSelfPermission(context, input) == 0) {
          return new CollectionItemInfoCompat(Boolean.TRUE);
        }

        return null;
      }
      default: {
        // The intent-sender path never has a synchronous answer.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
      }
    }
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    switch (this.kind) {
      case 0: {
        boolean isGranted = false;
        // Anything other than RESULT_OK (-1) with an intent, or a missing grant array, yields
        // false.
        if (intent != null && resultCode == -1) {
          int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
          if (grantResults != null) {
            // granted when any result is PERMISSION_GRANTED
            int length = grantResults.length;
            boolean z = true;
            // Trace for grantResults [-1, 0]: at i=0 the continue skips, at i=1 the code is 0, so
            // z stays true. An empty array reaches the else branch at once and gives false.
            for (int i = 0; true; i++) {
              if (i < length) {
                if (!(grantResults[i] == 0)) {
                  continue;
                }

              } else {
                z = false;
              }

              isGranted = z;
              break;
            }
          }
        }

        return Boolean.valueOf(isGranted);
      }
      default: {
        // The result code and intent are passed on without being read.
        return new androidx.activity.result.b_2(resultCode, intent);
      }
    }
  }
}
