/*
 * Returns the application object as a BaseApplication, and throws IllegalStateException when the
 * app's Application class does not extend it.
 */
package com.always.library;

import android.content.Context;

public class AppConfig {

    public static BaseApplication get(Context context) {
        Context mContext = context.getApplicationContext();
        if (mContext instanceof BaseApplication) {
            return (BaseApplication) mContext;
        }
        throw new IllegalStateException("You did not refer to the fast framework of BaseApplication");
    }

}
