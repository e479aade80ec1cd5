// Stand-in for the vendored cc-library's VerticalDivider: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves spacing px of empty room under every row.
 */
public class VerticalDivider extends RecyclerView.ItemDecoration {
    /**
     * Bottom gap in pixels added below each item; the top and side offsets stay zero.
     */
    private final int spacing;

    public VerticalDivider(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, so the first row has no gap above it and the last row
        // still has one below.
        outRect.set(0, 0, 0, spacing);
    }
}
