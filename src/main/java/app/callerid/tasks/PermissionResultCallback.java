/*
 * Activity-result callback for the caller-ID prepare screen, where each qualifying result moves
 * the activity on through requestNextPermission. Action 0 reads a multiple-permission result map,
 * action 1 a generic activity result, and any other action checks the overlay permission after
 * returning from a settings screen. Results that don't qualify leave the flow where it is, since
 * requestNextPermission is not called.
 */
package app.callerid.tasks;

import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvolin.who_calls.CallerIdPrepareActivity;


import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int action;
    public final CallerIdPrepareActivity activity;

    public PermissionResultCallback(CallerIdPrepareActivity callerIdPrepareActivity, int i) {
        this.action = i;
        this.activity = callerIdPrepareActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.action;
        CallerIdPrepareActivity callerIdPrepareActivity = this.activity;
        switch (i) {
            case 0:
                // Each entry maps a permission name to whether it was granted, and entries for
                // other permissions are skipped. A map holding both contacts and phone state
                // therefore calls requestNextPermission twice, once per entry.
                Map result = (Map) obj;
                KProperty[] kPropertyArr = CallerIdPrepareActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdPrepareActivity, "this$0");
                Intrinsics.checkNotNull(result);
                Iterator it = result.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (Intrinsics.areEqual("android.permission.READ_CONTACTS", entry.getKey())) {
                        // permanentlyDenied is set when READ_CONTACTS was denied and the system would
                        // not show a rationale for it. It is never cleared here.
                        if (!Boolean.TRUE.equals(entry.getValue()) && !callerIdPrepareActivity.shouldShowRequestPermissionRationale((String) entry.getKey())) {
                            callerIdPrepareActivity.setPermanentlyDenied(true);
                        }
                        // The flow advances whether or not contacts access was granted; the
                        // refusal is recorded only through the permanently-denied mark above.
                        callerIdPrepareActivity.requestNextPermission();
                    } else if (Intrinsics.areEqual("android.permission.READ_PHONE_STATE", entry.getKey())) {
                        // Phone state advances the flow regardless of its grant result and sets no
                        // denial mark.
                        callerIdPrepareActivity.requestNextPermission();
                    }
                }
                return;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                KProperty[] kPropertyArr2 = CallerIdPrepareActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdPrepareActivity, "this$0");
                // -1 is Activity.RESULT_OK; any other code, such as a cancel (0), ends here
                // without advancing.
                if (result2.getResultCode() == -1) {
                    callerIdPrepareActivity.requestNextPermission();
                    return;
                }
                return;
            default:
                ActivityResult result3 = (ActivityResult) obj;
                KProperty[] kPropertyArr3 = CallerIdPrepareActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdPrepareActivity, "this$0");
                // The returned result code is not consulted; the overlay grant is read directly
                // from Settings.canDrawOverlays, and the flow advances only when it is true.
                Boolean canDrawOverlays = Boolean.valueOf(Settings.canDrawOverlays(callerIdPrepareActivity));
                if (Intrinsics.areEqual(canDrawOverlays, Boolean.TRUE)) {
                    callerIdPrepareActivity.requestNextPermission();
                    return;
                }
                return;
        }
    }
}
