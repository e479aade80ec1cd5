// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.kongzue.baseframework.BaseApp;

/**
 * A named SharedPreferences partition. App creates its instances during class initialisation,
 * before any Context exists, so the preferences are resolved only when first asked for.
 */
public class SettingsUtil {
    /**
     * Preferences file name; instances created with the same name share one file.
     */
    private final String name;

    public SettingsUtil(String name) {
        this.name = name;
    }

    protected SharedPreferences getPreferences() {
        // Resolved on every call. Before BaseApp.onCreate has stored the context this throws
        // NullPointerException, so it may only be called once the application exists.
        return BaseApp.getPrivateContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
