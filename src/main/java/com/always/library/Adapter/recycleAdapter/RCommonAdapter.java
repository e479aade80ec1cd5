// Stand-in for the vendored always-library's RCommonAdapter: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.recycleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.always.library.Adapter.recycleAdapter.base.ViewHolder;

/**
 * Single-layout adapter: every row inflates layoutId and is bound by the subclass's convert.
 */
public abstract class RCommonAdapter<T> extends RMultiItemTypeAdapter<T> {
    /**
     * The only layout rows use; onCreateViewHolder ignores viewType, so this adapter has a single
     * row type.
     */
    protected int mLayoutId;

    public RCommonAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only resolves
        // the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        // The holder gets the adapter's context, which ViewHolder.getImageLoader later hands to
        // ImageManager. The subclass's convert binds this holder on every onBindViewHolder.
        return new ViewHolder(mContext, itemView);
    }
}
