/*
 * Rounds its corners through the view outline rather than by drawing: an outline provider reports
 * a rounded rectangle the size of the view, and clipping to the outline cuts the drawing of the
 * background and children to that shape.
 */
package com.bradanix.yxcm.util;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background and children are clipped to rounded corners, like a bank
 * card face. The corner radius is fixed at 8dp.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private static final float RADIUS_DP = 8f;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px: on a density-2 screen 8 becomes 16 px. It is worked out once, so it
        // keeps the density seen at construction.
        final float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read on each outline query, so the rounding follows any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
