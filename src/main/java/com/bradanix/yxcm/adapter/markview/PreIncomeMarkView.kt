/*
 * Shows a chart marker for a highlighted pre-income point: the axis formatter labels the x value,
 * the y value follows with two decimals, and the box sits centred above the point.
 */
package com.bradanix.yxcm.adapter.markview

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.bradanix.yxcm.R
import java.text.DecimalFormat

class PreIncomeMarkView(context: Context?, val xAxisValueFormatter: IAxisValueFormatter) : MarkerView(context, R.layout.my_markview) {

    private val tvContent = findViewById<TextView>(R.id.tvContent)
    private val format = DecimalFormat("#########0.00")
    private var mOffset: MPPointF? = null

    // 每次更新内容的时候都会调用此方法
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val str = xAxisValueFormatter.getFormattedValue(e.x, null)
        tvContent.text = "$str\n预收益：${format.format(e.y)}元"
        super.refreshContent(e, highlight)
    }

    // 点放到顶部
    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Computed once and reused: a 200 by 80 view gives (-100, -80), so the box is centred
            // over the point with its bottom edge on it.
            mOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return mOffset!!
    }
}
