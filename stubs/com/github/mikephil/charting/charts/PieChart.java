// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Slices of one data set, each value's share of 360 degrees, starting at the rotation angle. With
 * the hole on it is a donut: a translucent ring (transparent-circle radius, % of the pie radius)
 * around the hole (hole radius, %). A highlighted slice is drawn a little larger.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(dp(12f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    private float selectionShift() {
        return dp(6f);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f - selectionShift());
    }

    private float holeFraction() {
        return mDrawHole ? mHoleRadiusPercent / 100f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float cx = centerX(), cy = centerY(), r = radius();
        if (sum > 0f) {
            int nonZero = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getY() > 0f) {
                    nonZero++;
                }
            }
            float gap = nonZero > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(r, 1f)) : 0f;
            float angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float sweep = e.getY() / sum * 360f * mPhaseY;
                if (sweep > 0f) {
                    boolean highlighted = mHighlight != null && (int) mHighlight.getX() == i;
                    float sr = highlighted ? r + selectionShift() : r;
                    mOval.set(cx - sr, cy - sr, cx + sr, cy + sr);
                    mSlicePaint.setColor(set.getColor(i));
                    canvas.drawArc(mOval, angle + gap / 2f, Math.max(0f, sweep - gap), true, mSlicePaint);
                    // Values are printed as the raw float text of each y, with no value formatter,
                    // and no entry labels are drawn; MPAndroidChart formats the values and draws
                    // entry labels by default.
                    if (set.isDrawValuesEnabled()) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        float vr = r * (1f + holeFraction()) / 2f;
                        canvas.drawText(String.valueOf(e.getY()), cx + (float) Math.cos(mid) * vr,
                                cy + (float) Math.sin(mid) * vr, mValuePaint);
                    }
                }
                angle += sweep;
            }
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mSlicePaint);
        }
    }

    /** The slice under the touch point (not in the hole), as Highlight(index, value, 0). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - centerX(), dy = y - centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        float sum = mData.getYValueSum();
        if (sum <= 0f || distance > r + selectionShift() || distance < r * holeFraction()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            if (sweep > 0f && angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }

    /** Middle of the highlighted slice's ring. */
    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = mRotationAngle;
        int index = (int) h.getX();
        for (int i = 0; i < index; i++) {
            start += set.getEntryForIndex(i).getY() / sum * 360f * mPhaseY;
        }
        double mid = Math.toRadians(start + set.getEntryForIndex(index).getY() / sum * 180f * mPhaseY);
        float vr = radius() * (1f + holeFraction()) / 2f;
        return new MPPointF(centerX() + (float) Math.cos(mid) * vr, centerY() + (float) Math.sin(mid) * vr);
    }
}
