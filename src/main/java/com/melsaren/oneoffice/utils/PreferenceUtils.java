/*
 * Reads and writes string values in one private SharedPreferences file named "preferences",
 * reaching it through the application singleton on every call.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsaren.oneoffice.base.AppApplication;

/**
 * Static key/value store of the application, backed by SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences() {
        // Looked up on every call; the platform caches the instance for each file name, so
        // repeated lookups return the same object.
        return AppApplication.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * Note the order: the value comes first, the key second.
     */
    public static void saveValue(String value, String key) {
        // apply writes to memory at once and to disk in the background, so a getString that
        // follows already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }
}
