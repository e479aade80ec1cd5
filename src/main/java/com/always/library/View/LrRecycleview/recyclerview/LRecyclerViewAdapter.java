// Stand-in for the vendored always-library's LRecyclerViewAdapter: small own replacement of the members this app calls; not the library's code.
package com.always.library.View.LrRecycleview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a data adapter for LRecyclerView. Rows run: the refresh header LRecyclerView hands in,
 * the views given to addHeaderView, the data rows, then the load-more footer. Changes the data
 * adapter announces are passed on shifted by the header rows, and in a grid the extra rows span
 * every column.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // These types must not be returned by the data adapter, or its rows would be taken for a
    // header or the footer.
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    // Added header i gets type TYPE_HEADER_FIRST + i, so each header has a type of its own.
    private static final int TYPE_HEADER_FIRST = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mFooterView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Forwards every change the data adapter announces, so callers notify the data adapter and
        // never this wrapper.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with a refresh header and one added header, data position 3 is row 5.
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            }
        });
    }

    /**
     * A header that scrolls with the list, below the refresh header and above the data rows.
     */
    public void addHeaderView(View header) {
        // A full reset is needed, since every row after the new header moves down by one.
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    // Called by LRecyclerView.setAdapter, as is setFooterView.
    void setRefreshHeader(View refreshHeader) {
        mRefreshHeader = refreshHeader;
        notifyDataSetChanged();
    }

    void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    /**
     * Rows before the first data row: the refresh header and the added headers.
     */
    private int getHeaderCount() {
        // The refresh header counts only once it is set, so before setAdapter the data starts
        // after the added headers alone.
        return (mRefreshHeader != null ? 1 : 0) + mHeaderViews.size();
    }

    private boolean isDataPosition(int position) {
        int data = position - getHeaderCount();
        // Rows outside this range are headers or the footer.
        return data >= 0 && data < mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: refresh header, one added header, 10 data rows and footer give 13.
        return getHeaderCount() + mInnerAdapter.getItemCount() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int refresh = mRefreshHeader != null ? 1 : 0;
        if (position < refresh) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < getHeaderCount()) {
            // Example: with a refresh header, the second added header sits at position 2 and gets
            // type TYPE_HEADER_FIRST + 1.
            return TYPE_HEADER_FIRST + position - refresh;
        }
        if (isDataPosition(position)) {
            return mInnerAdapter.getItemViewType(position - getHeaderCount());
        }
        // Everything after the data is the footer.
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = mRefreshHeader;
        } else if (viewType == TYPE_FOOTER) {
            view = mFooterView;
        } else if (viewType >= TYPE_HEADER_FIRST && viewType - TYPE_HEADER_FIRST < mHeaderViews.size()) {
            view = mHeaderViews.get(viewType - TYPE_HEADER_FIRST);
        } else {
            // Any other type goes to the data adapter, which must create holders for the types it
            // returns.
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        // A header built in code has no layout params; it takes the list's full width.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Header and footer holders wrap the stored view itself; nothing is inflated for them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound; LRecyclerView changes their views directly.
        if (isDataPosition(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter is attached, so it must be set before
        // setAdapter for headers and footer to span the grid.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup dataLookup = grid.getSpanSizeLookup();
            // A lookup left by an earlier wrapper is unwrapped, so its header offset is not added twice.
            if (dataLookup instanceof HeaderSpanSizeLookup) {
                dataLookup = ((HeaderSpanSizeLookup) dataLookup).dataLookup;
            }
            // The new lookup is kept on the grid, so the data adapter's spans stay in use at
            // shifted positions.
            grid.setSpanSizeLookup(new HeaderSpanSizeLookup(grid, dataLookup));
        }
    }

    /**
     * Header and footer rows take a whole grid row; data rows keep the data adapter's spans.
     */
    private class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup dataLookup;

        HeaderSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup dataLookup) {
            this.grid = grid;
            this.dataLookup = dataLookup;
        }

        @Override
        public int getSpanSize(int position) {
            if (isDataPosition(position)) {
                // Example: with one header row and 3 columns, row 4 asks the data lookup about
                // data position 3, while rows 0 and the footer get 3.
                return dataLookup.getSpanSize(position - getHeaderCount());
            }
            return grid.getSpanCount();
        }
    }
}
