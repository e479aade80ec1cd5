/*
 * View holder whose findView uses the tag cache from findViewOften for repeated child lookups.
 */
package com.bradanix.yxcm.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    fun <T : View> findView(viewId: Int): T {
        return convertView.findViewOften(viewId)
    }
}
