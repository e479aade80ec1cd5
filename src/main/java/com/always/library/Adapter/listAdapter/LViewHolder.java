// Stand-in for the vendored always-library's LViewHolder: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.listAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ListView row of LMultiItemTypeAdapter. It tags itself onto its row so a recycled row hands
 * its holder back.
 */
public class LViewHolder {
    /**
     * Position given when the holder was built; nothing in this class updates it when the row is
     * reused for another item.
     */
    int mPosition;
    int mLayoutId;
    private final View mConvertView;

    public LViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        mConvertView = itemView;
        mPosition = position;
        // Tagging the row with its holder lets an adapter get this holder back from a recycled
        // convertView through getTag, instead of building a new one.
        mConvertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
