/*
 * Process-wide key/value store over one private preferences file named mirerex_ad, reached through
 * a lazily created singleton.
 */
package com.mirerex.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 本地存储: the cached init config and session token, in the app's preferences. */
public class DataStorage {
    private static DataStorage instance;
    private final SharedPreferences preferences;

    private DataStorage(Context context) {
        // Keeps the application context, so the singleton does not hold on to the activity that
        // first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences("mirerex_ad", Context.MODE_PRIVATE);
    }

    public static synchronized DataStorage getInstance(Context context) {
        if (instance == null) {
            instance = new DataStorage(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background; the new value is readable from getString at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
