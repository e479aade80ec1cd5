// Stand-in for the vendored always-library's ItemViewDelegateManager: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.listAdapter.base;

import java.util.ArrayList;
import java.util.List;

import com.always.library.Adapter.listAdapter.LViewHolder;

/**
 * The registered row types. A row's view type is the index of the first delegate that accepts
 * its item, so types run from 0 to count - 1 as ListView requires.
 */
public class ItemViewDelegateManager<T> {
    /**
     * The registration order is the view type: the first delegate added is type 0, the next is
     * type 1, and so on.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /**
     * Scans the delegates in order and returns the index of the first one that accepts. For
     * example, with delegates [text, image] and an item only image accepts, the result is 1. When
     * nothing matches it throws, so every item must be accepted by some delegate.
     */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate accepts the item at position " + position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(T item, int position) {
        // Runs the scan again rather than caching it, so isForViewType is asked once more per
        // lookup.
        return delegates.get(getItemViewType(item, position));
    }

    public void convert(LViewHolder holder, T item, int position) {
        // Binding reaches the delegate that getItemViewType chose, provided isForViewType gives
        // the same answer for the same item and position.
        getItemViewDelegate(item, position).convert(holder, item, position);
    }
}
