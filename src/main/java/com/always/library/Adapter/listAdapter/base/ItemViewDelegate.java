// Stand-in for the vendored always-library's ItemViewDelegate: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.listAdapter.base;

import com.always.library.Adapter.listAdapter.LViewHolder;

/**
 * One row type of LMultiItemTypeAdapter: its layout, which items it takes and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * ItemViewDelegateManager picks the first registered delegate that returns true, so when two
     * delegates accept the same item, the one registered first decides.
     */
    boolean isForViewType(T item, int position);

    /**
     * Fills the holder's row with the data of t.
     */
    void convert(LViewHolder holder, T t, int position);

}
