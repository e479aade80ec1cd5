/*
 * Fills a DisplayMetrics once from the activity's default display when it is constructed, so
 * getWidth gives the width at that moment and not after a later rotation.
 */
package com.bradanix.yxcm.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the activity's display size in pixels.
 */
public class Screen {
    private final DisplayMetrics metrics = new DisplayMetrics();

    public Screen(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public int getWidth() {
        return metrics.widthPixels;
    }
}
