/*
 * Dialog button handler for the caller-ID enable screen. Action 0 opens the system app-details
 * settings page for this app, and any other action asks for the notification permission through
 * the activity's permission launcher. The clicked button index passed to onClick is not consulted.
 */
package app.callerid.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CallerIdEnableActivity activity;

    public PermissionDialogClickListener(CallerIdEnableActivity callerIdEnableActivity, int i) {
        this.action = i;
        this.activity = callerIdEnableActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        CallerIdEnableActivity callerIdEnableActivity = this.activity;
        switch (i2) {
            case 0:
                KProperty[] kPropertyArr = CallerIdEnableActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdEnableActivity, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data Uri is "package:" followed by the app's package name, which tells the
                // settings screen which app to show; for a package com.example.app it becomes
                // package:com.example.app.
                intent.setData(Uri.parse("package:" + callerIdEnableActivity.getPackageName()));
                callerIdEnableActivity.startActivity(intent);
                return;
            default:
                KProperty[] kPropertyArr2 = CallerIdEnableActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(callerIdEnableActivity, "this$0");
                // POST_NOTIFICATIONS is a runtime permission only from API 33; on older releases
                // the click does nothing, since there is no such permission to request.
                if (Build.VERSION.SDK_INT >= 33) {
                    callerIdEnableActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
        }
    }
}
