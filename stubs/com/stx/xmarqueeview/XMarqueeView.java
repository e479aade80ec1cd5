// Stand-in for XMarqueeView (com.stx.xmarqueeview): small own replacement of the members this app calls; not the library's code.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/**
 * A vertical ticker: a ViewAnimator holding one row per adapter item, sliding up to the next row
 * every FLIP_INTERVAL_MS on the main looper once startFlipping() has been called, until the view
 * leaves the window. (Unlike ViewFlipper it does not wait for the window to be visible, which
 * Robolectric never reports.)
 */
public class XMarqueeView extends ViewAnimator {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final long ANIMATION_MS = 500;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, FLIP_INTERVAL_MS);
        }
    };

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    /**
     * Replaces the rows: for each item, onCreateView(this) then onBindView(this, row, position).
     */
    public void setAdapter(XMarqueeViewAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
    }

    public void startFlipping() {
        removeCallbacks(flip);
        postDelayed(flip, FLIP_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
