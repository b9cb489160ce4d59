/*
 * Reads and clears app settings through a NotCleanablePersistentStorage: removing the caller ID
 * file name key, loading the last database update string, and loading the first-install flag with
 * true as default. The constructor null-checks its Tagged argument and then casts it, so a Tagged
 * of another type fails with ClassCastException.
 */
package app.prefs.repo;

import android.content.SharedPreferences;

import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import com.telvolin.who_calls.base.Tagged;

public final class AppPreferences {
   public final NotCleanablePersistentStorage prefs;

   public AppPreferences(Tagged sharedPreferences) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.prefs = (NotCleanablePersistentStorage)sharedPreferences;
   }

   public final void clearCallerIdFileName() {
      String[] keys = new String[]{"CALLER_ID_FULL_FILE_NAME"};
      NotCleanablePersistentStorage store = this.prefs;
      SharedPreferences preferences = store.sharedPreferences;
      // With no SharedPreferences in the store, the removal is skipped without error; otherwise
      // apply() updates memory at once and writes to disk in the background.
      if(preferences != null) {
         String key = keys[0];
         if(key != null && key.length() != 0) {
            preferences.edit().remove(key).apply();
         }
      }
   }

   public final String getLastDatabaseUpdate() {
      String lastUpdate = this.prefs.load("DATE_LAST_DATABASE_UPDATE");
      // The loaded value is passed through Intrinsics.checkNotNullExpressionValue under the label "load(...)" before it is
      // returned.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastUpdate, "load(...)");
      return lastUpdate;
   }

   public final boolean isFirstInstall() {
      return this.prefs.loadBoolean("IS_FIRST_INSTALLING", true);
   }
}
