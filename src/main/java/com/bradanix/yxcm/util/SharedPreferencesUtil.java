package com.bradanix.yxcm.util;

import android.content.Context;
import android.content.SharedPreferences;

import uni.kongzue.baseframework.BaseApp;

/**
 * All values live in the ShareConfig.SHARED_PREFERENCE_NAME_UI file. Fragment callbacks may pass
 * getActivity() after the fragment has gone, so a null context falls back to the application
 * context; with neither, reads return the default and writes are dropped.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : BaseApp.getPrivateContext();
        return ctx == null ? null : ctx.getSharedPreferences(ShareConfig.SHARED_PREFERENCE_NAME_UI, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
