// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Slices; slice space is the gap between neighbours in dp. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
        // The clamped value is kept in dp here, so getSliceSpace returns dp; the library converts
        // it to pixels when it stores it.
        mSliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }
}
