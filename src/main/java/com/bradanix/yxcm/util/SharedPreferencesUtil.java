/*
 * Wraps one private preferences file with typed get and set pairs. Every call opens the file by
 * name through the context, and each get returns the given default when the key is missing.
 */
package com.bradanix.yxcm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the ShareConfig.SHARED_PREFERENCE_NAME_UI file.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ShareConfig.SHARED_PREFERENCE_NAME_UI, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // write can be lost if the process dies first.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key must
     * keep a single type.
     */
    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
