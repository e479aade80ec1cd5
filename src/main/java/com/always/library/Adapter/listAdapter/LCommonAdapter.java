/*
 * Adapter for lists where every row uses one layout. It registers a single delegate that uses the
 * constructor's layoutId and matches every item, so all rows share one view type and subclasses
 * only implement convert.
 */
package com.always.library.Adapter.listAdapter;

import android.content.Context;

import com.always.library.Adapter.listAdapter.base.ItemViewDelegate;

public abstract class LCommonAdapter<T> extends LMultiItemTypeAdapter<T> {
    public LCommonAdapter(Context context, final int layoutId) {
        super(context);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(LViewHolder holder, T t, int position) {
                // The outer class must be named here because the delegate's own convert method
                // would otherwise shadow the subclass's convert.
                LCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(LViewHolder holder, T t, int position);

}
