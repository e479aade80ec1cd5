// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Vertical bars. The x range is the entries' x from half a slot before the first to half a slot
 * after the last; the y range is the left axis' mAxisMinimum..mAxisMaximum, fitted to the data in
 * setData and open to be overwritten by the caller.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private static final int Y_LABEL_COUNT = 6;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final DecimalFormat mNumberFormat = new DecimalFormat("0.##");
    private final RectF mContent = new RectF();

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextSize(dp(10f));
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(dp(1f));
    }

    @Override
    protected void onDataSet() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = 0f, yMax = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        mXAxis.mAxisMinimum = xMin - 0.5f;
        mXAxis.mAxisMaximum = xMax + 0.5f;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            // Any axis minimum or maximum set before setData is overwritten here, and no margin is
            // added, so the tallest bar touches the top; the library keeps custom limits set with
            // setAxisMinimum or setAxisMaximum and otherwise pads the fitted range by 10% at each
            // end.
            axis.mAxisMinimum = yMin;
            axis.mAxisMaximum = yMax;
        }
    }

    private float yMin() {
        return mAxisLeft.mAxisMinimum;
    }

    private float yMax() {
        return mAxisLeft.mAxisMaximum > mAxisLeft.mAxisMinimum ? mAxisLeft.mAxisMaximum : mAxisLeft.mAxisMinimum + 1f;
    }

    private String yLabel(int i) {
        // Labels split the range into five equal steps, so 0..7 gives 0, 1.4, 2.8, 4.2, 5.6 and 7;
        // the library picks rounded steps and follows setLabelCount instead of a fixed six.
        return mNumberFormat.format(yMin() + i * (yMax() - yMin()) / (Y_LABEL_COUNT - 1));
    }

    private String xLabel(float x) {
        return mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().getFormattedValue(x, mXAxis)
                : mNumberFormat.format(x);
    }

    /** Plot area inside the axis labels. */
    private RectF content() {
        float yLabelWidth = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yLabelWidth = Math.max(yLabelWidth, mLabelPaint.measureText(yLabel(i)));
        }
        float labelHeight = mLabelPaint.getFontSpacing();
        boolean xLabels = mXAxis.isEnabled();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mContent.set(getPaddingLeft() + dp(4f) + (mAxisLeft.isEnabled() ? yLabelWidth + dp(6f) : 0f),
                getPaddingTop() + dp(8f) + (xLabels && !bottom ? labelHeight + dp(4f) : 0f),
                getWidth() - getPaddingRight() - dp(4f) - (mAxisRight.isEnabled() ? yLabelWidth + dp(6f) : 0f),
                getHeight() - getPaddingBottom() - dp(4f) - (xLabels && bottom ? labelHeight + dp(4f) : 0f));
        return mContent;
    }

    private float pixelX(RectF c, float x) {
        return c.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * c.width();
    }

    private float pixelY(RectF c, float y) {
        return c.bottom - (y - yMin()) / (yMax() - yMin()) * c.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = content();
        float labelHeight = mLabelPaint.getFontSpacing();

        // y axes: labels, grid lines, axis line
        for (int a = 0; a < 2; a++) {
            YAxis axis = a == 0 ? mAxisLeft : mAxisRight;
            if (!axis.isEnabled()) {
                continue;
            }
            mLabelPaint.setTextAlign(a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = a == 0 ? c.left - dp(6f) : c.right + dp(6f);
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                float y = c.bottom - i * c.height() / (Y_LABEL_COUNT - 1);
                canvas.drawText(yLabel(i), labelX, y + labelHeight / 3f, mLabelPaint);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(c.left, y, c.right, y, mLinePaint);
                }
            }
            float lineX = a == 0 ? c.left : c.right;
            canvas.drawLine(lineX, c.top, lineX, c.bottom, mLinePaint);
        }

        // x axis: labels (thinned out where they would overlap), grid lines, axis line
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            int first = (int) Math.ceil(mXAxis.mAxisMinimum);
            int last = (int) Math.floor(mXAxis.mAxisMaximum);
            float widest = 0f;
            for (int x = first; x <= last; x++) {
                widest = Math.max(widest, mLabelPaint.measureText(xLabel(x)));
            }
            float unit = pixelX(c, 1f) - pixelX(c, 0f);
            int step = Math.max(1, (int) Math.ceil((widest + dp(4f)) / unit));
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = bottom ? c.bottom + dp(4f) + labelHeight * 0.8f : c.top - dp(4f);
            for (int x = first; x <= last; x++) {
                float px = pixelX(c, x);
                if ((x - first) % step == 0) {
                    canvas.drawText(xLabel(x), px, labelY, mLabelPaint);
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, c.top, px, c.bottom, mLinePaint);
                }
            }
            float lineY = bottom ? c.bottom : c.top;
            canvas.drawLine(c.left, lineY, c.right, lineY, mLinePaint);
        }

        // bars, the highlighted one in its highlight colour
        float halfWidth = mData.getBarWidth() / 2f;
        float base = pixelY(c, Math.max(yMin(), Math.min(yMax(), 0f)));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.clipRect(c.left, getPaddingTop(), c.right, c.bottom);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == s
                        && mHighlight.getX() == e.getX();
                // The highlighted bar is repainted in the highlight colour in full; the library
                // draws its highlight colour over the bar at the set's highlight alpha.
                mBarPaint.setColor(highlighted ? set.getHighLightColor() : set.getColor(i));
                float top = pixelY(c, e.getY() * mPhaseY);
                canvas.drawRect(pixelX(c, e.getX() - halfWidth), Math.min(top, base),
                        pixelX(c, e.getX() + halfWidth), Math.max(top, base), mBarPaint);
                // Values always use the "0.##" pattern here, ignoring any ValueFormatter on the
                // data set, which the library uses to format these labels.
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(mNumberFormat.format(e.getY()), pixelX(c, e.getX()), top - dp(4f), mLabelPaint);
                }
            }
        }
        canvas.restore();
    }

    /** The bar whose slot (one x unit around its x) holds the touch point. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF c = content();
        if (x < c.left || x > c.right || y < c.top || y > c.bottom) {
            return null;
        }
        float value = mXAxis.mAxisMinimum + (x - c.left) / c.width() * (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        Highlight best = null;
        float bestDistance = 0.5f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - value);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    /** Top centre of the highlighted bar. */
    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        RectF c = content();
        return new MPPointF(pixelX(c, h.getX()), pixelY(c, h.getY() * mPhaseY));
    }
}
