// Stand-in for Huawei Scan Kit (com.huawei.hms): small own replacement of the members this app calls; not the library's code.
package com.huawei.hms.ml.scan;

/**
 * Scan options. The app only uses the defaults, so there is nothing to set.
 */
public class HmsScanAnalyzerOptions {

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
