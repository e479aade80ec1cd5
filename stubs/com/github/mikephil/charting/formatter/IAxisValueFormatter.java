// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. The app calls it with a null axis. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
