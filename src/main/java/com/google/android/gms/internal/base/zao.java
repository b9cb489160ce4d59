/*
 * Registers a receiver for a filter and returns whatever Context.registerReceiver returns, using
 * the three-argument overload with RECEIVER_EXPORTED when zan.zaa() is true and the plain
 * two-argument overload otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import support.CompatBase;

public final class zao extends CompatBase {
    @Deprecated
    public static Intent zaa(Context context,
                             BroadcastReceiver receiver,
                             IntentFilter filter) {
        // zan.zaa() is called a second time inside this branch, so the 0 flag is passed only if
        // that second call returns false.
        if (zan.zaa()) {
            return context.registerReceiver(
                    receiver, filter,
                    zan.zaa() ? Context.RECEIVER_EXPORTED
                              : 0);
        } else {
            return context.registerReceiver(receiver, filter);
        }
    }
}
