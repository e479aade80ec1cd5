// Stand-in for Huawei Scan Kit (com.huawei.hms): small own replacement of the members this app calls; not the library's code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Extra of the result Intent that holds the HmsScan. */
    public static final String RESULT = "SCAN_RESULT";

    /**
     * Starts ScanStandInActivity for a result; the answer reaches the activity's onActivityResult
     * with requestCode. Returns 0 (started).
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        // options is ignored here; Scan Kit uses it to choose which barcode formats to look for.
        activity.startActivityForResult(new Intent(activity, ScanStandInActivity.class), requestCode);
        return 0;
    }
}
