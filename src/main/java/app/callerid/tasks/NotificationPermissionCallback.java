package app.callerid.tasks;

import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telvolin.who_calls.CallerIdEnableActivity;

/**
 * The POST_NOTIFICATIONS result on the caller-ID enable screen (CompositeCallback kind 17). Granted:
 * a toast. Refused on API 33+: a dialog that asks again while a rationale is allowed
 * (PermissionDialogClickListener 1), else one that opens the app settings (listener 0).
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final CallerIdEnableActivity activity;

    public NotificationPermissionCallback(CallerIdEnableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean isGranted) {
        if (isGranted == Boolean.TRUE) {
            Toast.makeText(activity.getApplicationContext(), "Уведомления Защитника включены", Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                new MaterialAlertDialogBuilder(activity)
                        .setTitle("Внимание")
                        .setMessage("Требуется разрешение уведомлений, для показа уведомлений")
                        .setPositiveButton("\u041e\u041a", new PermissionDialogClickListener(activity, 1))
                        .setNegativeButton("Отмена", null)
                        .create()
                        .show();
            } else {
                new MaterialAlertDialogBuilder(activity)
                        .setTitle("Разрешение уведомлений")
                        .setMessage("Требуется разрешение уведомлений, пожалуйста, включите данное разрешение в настройках")
                        .setPositiveButton("Ok", new PermissionDialogClickListener(activity, 0))
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        }
    }
}
