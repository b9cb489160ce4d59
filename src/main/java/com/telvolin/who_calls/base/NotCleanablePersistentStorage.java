/*
 * A typed wrapper over one SharedPreferences file: every read is synchronous and every write edits
 * and commits in the background with apply().
 */
package com.telvolin.who_calls.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value store, over one private SharedPreferences file. The Gson the DI component
 * passes is not needed by any of the members in use.
 */
public final class NotCleanablePersistentStorage implements Tagged {
    public static final String FILE_NAME = "not_cleanable_persistent_storage";

    public final SharedPreferences sharedPreferences;

    public NotCleanablePersistentStorage(Context context, Gson gson) {
        // MODE_PRIVATE limits the file to this app; every storage built with this name shares one
        // preferences object within the process.
        this.sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when there is none. */
    public String load(String key) {
        String value = sharedPreferences.getString(key, "");
        // getString is declared nullable, so this second check keeps the promise that callers
        // never receive null.
        return value != null ? value : "";
    }

    public boolean loadBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background; a read right after already sees the new value
        // in memory.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** Note the order: the value comes first, then the key. */
    public void putLong(long value, String key) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
