// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Base chart view: keeps the data, draws the no-data text until there is something to show,
 * highlights the value under a tap and draws the marker there.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Description mDescription = new Description();
    /**
     * Only kept so the app can switch it off: nothing here draws a legend, while MPAndroidChart
     * draws an enabled legend next to the chart.
     */
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected boolean mHighlightPerTapEnabled = true;
    protected Highlight mHighlight;
    /** Share of each value drawn, 0..1; animateY runs it up to 1. */
    protected float mPhaseY = 1f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(dp(8f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Replaces the data; any highlight is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        onDataSet();
        invalidate();
    }

    /** Called after new data is set, e.g. to fit axis ranges to it. */
    protected void onDataSet() {
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Highlights the value (null clears) and redraws. */
    public void highlightValue(Highlight h) {
        mHighlight = h == null || mData == null || mData.getEntryForHighlight(h) == null ? null : h;
        invalidate();
    }

    /** Grows the values from 0 to their height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected boolean hasValues() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that is set but holds no entries also gets the no-data text here, while
        // MPAndroidChart shows that text only while the data is null.
        if (!hasValues()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawData(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel point of a highlighted value where the marker is anchored. */
    protected abstract MPPointF getMarkerPosition(Highlight h);

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled()) {
            return;
        }
        String text = mDescription.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        MPPointF pos = mDescription.getPosition();
        if (pos != null) {
            canvas.drawText(text, pos.x, pos.y, mDescPaint);
        } else {
            canvas.drawText(text, getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - mDescription.getYOffset(), mDescPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) {
            return;
        }
        MPPointF pos = getMarkerPosition(mHighlight);
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pos.x, pos.y);
    }

    /** A tap on a value highlights it and shows the marker; a tap on it again or beside clears. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTapEnabled || !hasValues()) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift is handled here, while MPAndroidChart's touch handling also drags,
        // zooms and flings the chart.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null && h.equalTo(mHighlight)) {
                h = null;
            }
            highlightValue(h);
            performClick();
        }
        return true;
    }
}
