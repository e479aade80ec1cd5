// Stand-in for the vendored always-library's AppUtils: small own replacement of the members this app calls; not the library's code.
package com.always.library.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The installed package's versionName, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName may be null when the manifest sets none; that is also turned into "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when currentVersion is below minVersion, i.e. the update is forced. Versions are
     * compared part by part on their dots ("1.0.9" is below "1.0.10"); a missing part counts as 0
     * and a null or empty minVersion forces nothing.
     */
    public static boolean updateApp(String currentVersion, String minVersion) {
        // Blank checks use the trimmed value, so "  " forces nothing either.
        if (minVersion == null || minVersion.trim().isEmpty()) {
            return false;
        }
        // A null current version becomes one empty part that reads as 0, so any minVersion above 0
        // forces the update.
        String[] current = (currentVersion == null ? "" : currentVersion.trim()).split("\\.");
        String[] min = minVersion.trim().split("\\.");
        // Example: current 1.0.9 against min 1.0.10 compares 1=1, then 0=0, then 9<10, so it
        // returns true. For 2.1 against 2.1.0, the missing third part is 0, so all parts are
        // equal.
        for (int i = 0; i < Math.max(current.length, min.length); i++) {
            long c = i < current.length ? number(current[i]) : 0;
            long m = i < min.length ? number(min[i]) : 0;
            if (c != m) {
                return c < m;
            }
        }
        // Equal versions do not force an update.
        return false;
    }

    /**
     * The leading digits of a version part ("3-beta" gives 3, "" gives 0).
     */
    private static long number(String part) {
        long n = 0;
        // Reads at most 18 digits, which keeps n below 10^18 and inside long's range. It stops at
        // the first non-digit.
        for (int i = 0; i < part.length() && i < 18 && Character.isDigit(part.charAt(i)); i++) {
            n = n * 10 + (part.charAt(i) - '0');
        }
        return n;
    }
}
