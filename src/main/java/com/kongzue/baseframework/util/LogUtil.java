// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

import android.util.Log;

import com.kongzue.baseframework.BaseFrameworkSettings;

/**
 * Callers pass e.getMessage() directly, so a null message is logged as "null" instead of letting
 * android.util.Log throw.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        // DEBUGMODE is volatile and read on every call, so a change made on any thread applies to
        // the next log.
        if (BaseFrameworkSettings.DEBUGMODE) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * Shares the same gate as i, so with DEBUGMODE false even errors are dropped.
     */
    public static void e(String tag, String msg) {
        if (BaseFrameworkSettings.DEBUGMODE) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
