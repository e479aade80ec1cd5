// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.highlight;

/**
 * A selected value: the entry's x (for a pie, the slice index), its y and the data set index.
 */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public boolean equalTo(Highlight h) {
        // Only the data set index and x are compared; the library also compares the stack index
        // and the data index.
        return h != null && h.mDataSetIndex == mDataSetIndex && h.mX == mX;
    }
}
