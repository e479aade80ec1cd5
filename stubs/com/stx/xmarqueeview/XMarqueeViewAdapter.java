// Stand-in for XMarqueeView (com.stx.xmarqueeview): small own replacement of the members this app calls; not the library's code.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

/**
 * Supplies the rows of an XMarqueeView, one per item of mDatas.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
