// Stand-in for the vendored cc-library's WindowUtils: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import android.content.Context;

public class WindowUtils {

    /**
     * Height of the display in px.
     */
    public static int getWindowHeight(Context context) {
        // Read from the context's resource display metrics on every call; nothing is cached.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
