/*
 * Decides once, at construction, whether data collection is enabled by default. A value stored in
 * the keyed preferences file wins, then a boolean in the app manifest's meta-data, and the result
 * is true when neither is present or the package lookup fails.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.ContextHelper;

public final class DataCollectionSetting {
    public final boolean collectionEnabled;

    public DataCollectionSetting(Context applicationContext, String persistenceKey) {
        boolean enabled = true;
        applicationContext = ContextHelper.createDeviceProtectedStorageContext(applicationContext);
        // Mode 0 is private. The file name carries persistenceKey, so each key keeps its own
        // stored setting.
        SharedPreferences preferences = applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 asks for meta-data; without it metaData would be null and the
                    // manifest value would never be read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // Package not found: keep the default.
            }
        }
        this.collectionEnabled = enabled;
    }
}
