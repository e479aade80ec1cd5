// Stand-in for Huawei Scan Kit (com.huawei.hms): small own replacement of the members this app calls; not the library's code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Takes the place of the camera scanner. It finishes at once: with RESULT_OK and an HmsScan whose
 * originalValue is the system property "hms.scan.value", or with RESULT_CANCELED when that
 * property is not set.
 */
public class ScanStandInActivity extends Activity {

    public static final String VALUE_PROPERTY = "hms.scan.value";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = System.getProperty(VALUE_PROPERTY);
        if (value == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(value)));
        }
        finish();
    }
}
