// Stand-in for the vendored always-library's LRecyclerView: small own replacement of the members this app calls; not the library's code.
package com.always.library.View.LrRecycleview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;

/**
 * RecyclerView with pull-to-refresh and load-more. Given an LRecyclerViewAdapter it adds a
 * refresh header above and a load-more footer below the rows; a plain adapter is shown as it is.
 * setRefreshing(true) (or a pull past the header's height) shows the header and calls the refresh
 * listener; scrolling to the end calls the load-more listener while hasNextPage(true) holds and
 * nothing is loading; setDone() ends both.
 */
@SuppressWarnings("rawtypes")
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Set by setRefreshing(true) and cleared by setDone or setRefreshing(false). While set,
     * pulling and load-more are off.
     */
    private boolean mRefreshing;
    /**
     * Set when checkLoadMore calls the listener, and cleared only by setDone; it blocks further
     * load-more and keeps the footer spinner on.
     */
    private boolean mLoadingMore;
    /**
     * Starts false, so load-more stays off until hasNextPage(true) is called.
     */
    private boolean mHasNextPage;
    private View mEmptyView;
    /**
     * The adapter that holds the data rows: the wrapped one of an LRecyclerViewAdapter, else the
     * adapter itself. The empty view follows its row count.
     */
    private Adapter mDataAdapter;
    /**
     * Watches the data adapter, not the wrapper, so the empty view and the footer follow data rows
     * only. Both updates run on every change, insert or remove.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    /**
     * 50dp in pixels: both the pull needed to trigger a refresh and the header's height while it
     * refreshes.
     */
    private final int mRefreshHeight;
    /**
     * The header and footer views are built here and become rows only when setAdapter gets an
     * LRecyclerViewAdapter.
     */
    private final LinearLayout mRefreshHeader;
    private final ProgressBar mRefreshProgress;
    private final TextView mRefreshText;
    private final LinearLayout mFooter;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterText;

    /**
     * Pull state of the touch in progress: the last raw y, the header height it has pulled, and
     * the distance kept from RecyclerView so the list does not scroll while the header moves.
     */
    private float mLastY;
    private float mPullHeight;
    private float mPullOffset;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // dp reads getResources, so this runs after super has set up the view.
        mRefreshHeight = dp(50);

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        // Height 0 keeps the header collapsed until a pull or a refresh; setHeaderHeight changes
        // this height.
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mRefreshText = newStateText(context);
        mRefreshHeader.addView(mRefreshProgress);
        mRefreshHeader.addView(mRefreshText);

        // With both children gone the footer measures 0 high.
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterText = newStateText(context);
        mFooterText.setPadding(dp(8), dp(12), dp(8), dp(12));
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterText);
        // With no listener and no next page yet, both footer children start gone.
        updateFooter();
    }

    private int dp(int value) {
        // Example: at density 3, 50dp gives 150px. The cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newStateText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(0xFF999999);
        text.setPadding(dp(8), 0, dp(8), 0);
        return text;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves to the new data adapter, so the old adapter no longer drives the
        // empty view or the footer.
        if (mDataAdapter != null) {
            mDataAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            // The wrapper takes the header and footer as rows; each of these setters calls
            // notifyDataSetChanged on it.
            wrapper.setRefreshHeader(mRefreshHeader);
            wrapper.setFooterView(mFooter);
            mDataAdapter = wrapper.getInnerAdapter();
        } else {
            mDataAdapter = adapter;
        }
        if (mDataAdapter != null) {
            mDataAdapter.registerAdapterDataObserver(mEmptyObserver);
        }
        // The empty view and the footer are updated right away, because existing rows send no
        // change event.
        super.setAdapter(adapter);
        updateEmptyView();
        updateFooter();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // The "no more" text needs a load-more listener, so the footer is checked again.
        updateFooter();
    }

    /**
     * Shown while the data adapter has no rows, hidden otherwise.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    /**
     * true shows the refresh header at the top and calls the refresh listener, every time it is
     * called; false only hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        // The flag is set before the listener runs, so a listener that calls setDone at once
        // leaves the list not refreshing.
        mRefreshing = refreshing;
        if (refreshing) {
            mRefreshProgress.setVisibility(View.VISIBLE);
            mRefreshText.setText("正在刷新...");
            setHeaderHeight(mRefreshHeight);
            if (getLayoutManager() != null) {
                // With an LRecyclerViewAdapter, position 0 is the refresh header, so this brings
                // it into view. Without a layout manager, the scroll is skipped.
                scrollToPosition(0);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            // false leaves mLoadingMore and the footer as they are; only setDone also ends a
            // load-more.
            setHeaderHeight(0);
        }
    }

    /**
     * True from the start of a refresh until setDone().
     */
    public boolean isRefresh() {
        return mRefreshing;
    }

    /**
     * false stops load-more (the footer then says there is no more); true allows it again.
     */
    public void hasNextPage(boolean more) {
        mHasNextPage = more;
        updateFooter();
    }

    /**
     * Ends the refresh and the load-more in progress and hides their spinners.
     */
    public void setDone() {
        mRefreshing = false;
        mLoadingMore = false;
        setHeaderHeight(0);
        updateFooter();
    }

    private int getHeaderHeight() {
        // Reads the layout params, not the measured height, so it sees a new value before layout
        // has run.
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshHeader.getLayoutParams();
        // Equal heights are skipped, since setLayoutParams asks for a new layout each time.
        if (params.height != height) {
            params.height = height;
            mRefreshHeader.setLayoutParams(params);
        }
    }

    private void updateEmptyView() {
        if (mEmptyView != null) {
            // No adapter counts as empty, so the empty view shows.
            boolean empty = mDataAdapter == null || mDataAdapter.getItemCount() == 0;
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void updateFooter() {
        // Loading wins over "no more", which wins over a hidden footer. Example: after
        // hasNextPage(false) with 10 rows and a listener, the footer shows "没有更多了".
        if (mLoadingMore) {
            mFooterProgress.setVisibility(View.VISIBLE);
            mFooterText.setVisibility(View.VISIBLE);
            mFooterText.setText("正在加载...");
        } else if (!mHasNextPage && mLoadMoreListener != null && mDataAdapter != null
                && mDataAdapter.getItemCount() > 0) {
            mFooterProgress.setVisibility(View.GONE);
            mFooterText.setVisibility(View.VISIBLE);
            // "No more" needs load-more in use and at least one data row; an empty list leaves the
            // footer blank, so only the empty view shows.
            mFooterText.setText("没有更多了");
        } else {
            mFooterProgress.setVisibility(View.GONE);
            mFooterText.setVisibility(View.GONE);
        }
    }

    /**
     * Pulling works only with a refresh listener, while not refreshing and with the list at its
     * top, i.e. the header laid out at the top edge (canScrollVertically(-1) cannot tell: it
     * ignores a header of height 0).
     */
    private boolean canPull() {
        // getParent() == this means the header is laid out as a child, i.e. row 0 is on screen.
        // With a plain adapter it never is, so pulling stays off.
        return mRefreshListener != null && !mRefreshing && mRefreshHeader.getParent() == this
                && mRefreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here because a child may take ACTION_DOWN, and then onTouchEvent may not
            // see it. A new pull starts from the header's current height.
            mLastY = ev.getRawY();
            mPullHeight = getHeaderHeight();
            mPullOffset = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Raw screen y is used, so neither the offset passed to super nor the header's growth
            // feeds back into dy.
            float y = ev.getRawY();
            float dy = y - mLastY;
            mLastY = y;
            // A downward move starts a pull; once the header is open, upward moves shrink it as
            // well. Example: 100px of finger travel down grows the header by 50px, so at density 3
            // the 150px refresh height needs 300px of travel.
            if (canPull() && (dy > 0 || getHeaderHeight() > 0)) {
                // The header follows the finger at half speed.
                mPullHeight = Math.max(0, mPullHeight + dy / 2);
                setHeaderHeight((int) mPullHeight);
                mRefreshProgress.setVisibility(View.GONE);
                mRefreshText.setText(mPullHeight >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                // The whole finger distance is kept from RecyclerView, not just the half the
                // header grew by.
                mPullOffset += dy;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canPull() && getHeaderHeight() > 0) {
                // Only a release at or past mRefreshHeight refreshes; a shorter release or a
                // cancel collapses the header.
                if (action == MotionEvent.ACTION_UP && getHeaderHeight() >= mRefreshHeight) {
                    setRefreshing(true);
                } else {
                    setHeaderHeight(0);
                }
            }
        }
        // RecyclerView sees the touch minus the distance the header took, so it does not scroll
        // for it nor jump once the header is back to 0.
        MotionEvent shifted = MotionEvent.obtain(ev);
        // mPullOffset is reset only on the next ACTION_DOWN, so the shift stays the same for the
        // rest of this touch.
        shifted.offsetLocation(0, -mPullOffset);
        boolean handled = super.onTouchEvent(shifted);
        // Only the copy is recycled; ev still belongs to the caller.
        shifted.recycle();
        return handled;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolls check, so scrolling back up never starts a load.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Settling to idle also checks, which catches a fling that comes to rest on the last row.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * Starts a load-more when the last row is on screen.
     */
    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (mLoadMoreListener == null || !mHasNextPage || mRefreshing || mLoadingMore
                || adapter == null || getChildCount() == 0) {
            return;
        }
        // Wrapper positions include header and footer rows. Example: refresh header, 10 data rows
        // and footer make 12 rows, so the last child must be at position 11, the footer. A child
        // not yet bound gives -1 and stops here.
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last < adapter.getItemCount() - 1) {
            return;
        }
        // Set before calling the listener, so a scroll event during onLoadMore cannot start a
        // second load.
        mLoadingMore = true;
        updateFooter();
        mLoadMoreListener.onLoadMore();
    }
}
