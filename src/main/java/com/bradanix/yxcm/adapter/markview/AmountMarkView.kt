/*
 * Chart marker that shows the highlighted entry's x label above its y value as an amount with two
 * decimals. refreshContent sets the text, and getOffset anchors the view above the point.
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

class AmountMarkView(context: Context?, val xAxisValueFormatter: IAxisValueFormatter) : MarkerView(context, R.layout.my_markview) {

    private val tvContent = findViewById<TextView>(R.id.tvContent)
    /**
     * Always two decimals with no grouping, so 3.456 shows as 3.46 and 5 as 5.00.
     */
    private val format = DecimalFormat("#########0.00")
    private var mOffset: MPPointF? = null

    // 每次更新内容的时候都会调用此方法
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // A null axis is passed, so the formatter may rely only on the value.
        val str = xAxisValueFormatter.getFormattedValue(e.x, null)
        tvContent.text = "$str\n金额：${format.format(e.y)}元"
        super.refreshContent(e, highlight)
    }

    // 点放到顶部
    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Cached after the first call, so it uses the width and height measured at that time.
            mOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return mOffset!!
    }
}
