// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars in one colour; a highlighted bar is drawn in the highlight colour. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightColor = Color.rgb(0, 0, 0);

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }
}
