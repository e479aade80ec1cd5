// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

/** A small text the chart draws, by default in its bottom-right corner. */
public class Description extends ComponentBase {
    private String mText = "Description Label";
    private MPPointF mPosition;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    /** Pixel position of the text's right end on its baseline. */
    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return mPosition;
    }
}
