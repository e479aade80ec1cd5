// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.components;

/** What every chart part has: an on/off switch and a vertical offset in pixels. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setYOffset(float yOffset) {
        // Stored as given and used as pixels, while MPAndroidChart's setter converts the value
        // from dp to pixels.
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
