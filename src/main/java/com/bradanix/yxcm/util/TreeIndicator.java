/*
 * Draws two pill shapes each frame from two stored numbers: the full-width track, and a thumb
 * whose width and left edge come from ratio and progress. These numbers change only in the scroll
 * listeners that bindRecyclerView adds, which read the list's horizontal range, extent and offset
 * and then ask for a redraw. Until a bound list scrolls, the thumb fills the whole track.
 */
package com.bradanix.yxcm.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.R;

/**
 * Horizontal scroll indicator for a sideways-scrolling RecyclerView: a rounded track in
 * hi_bgColor with a thumb in hi_indicatorColor. The thumb's width is the visible share of the
 * list and its position follows the scroll offset.
 */
public class TreeIndicator extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** Thumb width as a share of the track, 0..1. */
    private float ratio = 1f;
    /** Thumb position from left (0) to right (1). */
    private float progress = 0f;

    public TreeIndicator(Context context) {
        this(context, null);
    }

    public TreeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors come from the HIndicator attributes, with built-in defaults when they are absent;
        // recycle frees the typed array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HIndicator);
        bgPaint.setColor(a.getColor(R.styleable.HIndicator_hi_bgColor, Color.parseColor("#E5E5E5")));
        indicatorPaint.setColor(a.getColor(R.styleable.HIndicator_hi_indicatorColor, Color.parseColor("#E9973B")));
        a.recycle();
    }

    /**
     * Follows the scrolling of the given list. Several lists may be bound; the one that scrolled
     * last sets the thumb.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Listeners are never removed, so binding the same list twice adds two listeners.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Example: range 1000, extent 250 and offset 375 give ratio 0.25 and progress 375
                // / 750 = 0.5.
                int range = rv.computeHorizontalScrollRange();
                int extent = rv.computeHorizontalScrollExtent();
                int offset = rv.computeHorizontalScrollOffset();
                ratio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
                // A list that fits, with range not above extent, keeps the thumb at the left and
                // avoids dividing by zero.
                progress = range > extent ? (float) offset / (range - extent) : 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes both shapes pills.
        float r = h / 2;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        float thumb = w * ratio;
        // Example: width 400 and ratio 0.25 give a 100 px thumb, and progress 0.5 puts its left
        // edge at (400 - 100) * 0.5 = 150.
        float left = (w - thumb) * progress;
        rect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(rect, r, r, indicatorPaint);
    }
}
