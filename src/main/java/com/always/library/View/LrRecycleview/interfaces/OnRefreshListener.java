// Stand-in for the vendored always-library's LRecyclerView listeners: small own replacement of the members this app calls; not the library's code.
package com.always.library.View.LrRecycleview.interfaces;

/**
 * Called on the main thread when LRecyclerView starts refreshing: a pull past the header's height
 * or setRefreshing(true).
 */
public interface OnRefreshListener {

    /**
     * Called from inside setRefreshing(true), so the header is already showing. The listener ends
     * the refresh with setDone.
     */
    void onRefresh();

}
