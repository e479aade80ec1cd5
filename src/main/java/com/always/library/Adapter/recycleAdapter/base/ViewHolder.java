// Stand-in for the vendored always-library's recycler ViewHolder: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.recycleAdapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.always.library.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.always.library.manager.ImageManager;

/**
 * One RecyclerView row; the views it looks up are kept by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views found by id, filled lazily by getView so each found view is searched for in the row
     * only once.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Returns this so calls chain, as every setter here does.
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * VISIBLE when true, GONE when false.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * backgroundRes is a resource id such as a drawable, not a colour value.
     */
    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * color is a colour value (e.g. from Color.parseColor), not a resource id.
     */
    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // The row is reused for other items, so convert should set this on every bind; otherwise
        // the listener still acts on the earlier item.
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Loads the address into the ImageView cropped to a circle; logo shows while loading and when
     * the load fails. The load is tied to the view, so it stops with its screen.
     */
    public ViewHolder setCircleImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        // logo serves as both the placeholder and the error image, so a failed load shows logo and
        // not the previous item's picture.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        // Loading into iv replaces any earlier request on the same view, so a recycled row does
        // not get the previous item's image late.
        Glide.with(iv)
                .load(url)
                .apply(options)
                .into(iv);
        return this;
    }

    /**
     * An ImageManager on this row's context; creating it points ImageManager's static helpers at
     * that context.
     */
    public ImageManager getImageLoader() {
        // Builds a new ImageManager on every call.
        return new ImageManager(mContext);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }
}
