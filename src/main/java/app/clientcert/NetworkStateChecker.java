/*
 * Reports, through the system connectivity service, whether the active network has any of three
 * transport types.
 */
package app.clientcert;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.telvolin.who_calls.App;

import app.context.AppContextHolder;
import app.di.AppComponentApi;

public final class NetworkStateChecker {
    public static boolean isNetworkConnected() {
        int networkCapabilities;
        AppComponentApi appComponentApi = App.component;
        Object systemService = AppContextHolder.getContext().getSystemService("connectivity");
        // A missing connectivity service, or one of another type, counts as disconnected instead
        // of throwing.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager == null) {
            networkCapabilities = 0;
        } else {
            // With no active network, or no capabilities for it, the code stays 0 and the result
            // is false.
            NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities2 != null) {
                // Transports are checked in the order 1, 0, 4 and give codes 2, 1, 3. The caller
                // only learns whether the code is non-zero.
                if (networkCapabilities2.hasTransport(1)) {
                    networkCapabilities = 2;
                } else if (networkCapabilities2.hasTransport(0)) {
                    networkCapabilities = 1;
                } else {
                    networkCapabilities = networkCapabilities2.hasTransport(4) ? 3 : 0;
                }
            } else {
                networkCapabilities = 0;
            }
        }
        return networkCapabilities != 0;
    }
}
