/*
 * Inflates a row without attaching it to its parent, and caches child-view lookups in the parent
 * view's tag.
 */
package com.bradanix.yxcm.common

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false, so the RecyclerView attaches the row itself.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

// caches looked-up child views in the view's tag
fun <T : View> View.findViewOften(viewId: Int): T {
    // Any tag that is not a SparseArray is replaced by a new cache.
    var viewHolder: SparseArray<View>? = tag as? SparseArray<View>
    if (viewHolder == null) {
        viewHolder = SparseArray()
    }
    tag = viewHolder
    var childView = viewHolder.get(viewId)
    if (childView == null) {
        childView = findViewById(viewId)
        viewHolder.put(viewId, childView)
    }
    return childView as T
}
