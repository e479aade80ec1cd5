// Stand-in for the vendored always-library's LRecyclerView listeners: small own replacement of the members this app calls; not the library's code.
package com.always.library.View.LrRecycleview.interfaces;

/**
 * Called on the main thread when the list is scrolled to its end while hasNextPage(true) holds.
 */
public interface OnLoadMoreListener {

    /**
     * LRecyclerView starts no further load-more until setDone is called, so the listener must call
     * it when the page has arrived or failed.
     */
    void onLoadMore();

}
