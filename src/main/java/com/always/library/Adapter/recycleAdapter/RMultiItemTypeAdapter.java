// Stand-in for the vendored always-library's RMultiItemTypeAdapter: small own replacement of the members this app calls; not the library's code.
package com.always.library.Adapter.recycleAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.always.library.Adapter.recycleAdapter.base.ViewHolder;

/**
 * RecyclerView adapter over an own list. add and clear never notify, so callers call
 * notifyDataSetChanged after changing the data; getItemCount counts the data rows only.
 */
public abstract class RMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * The adapter's own list. add copies the caller's elements into it, so later changes to the
     * caller's list do not show here.
     */
    protected List<T> mDatas;

    public RMultiItemTypeAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Binds the row again on every bind, so listeners and visibilities set in convert always
     * match the row's current item.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes mDatas directly, so it must be a data position. LRecyclerViewAdapter
        // subtracts its header rows before calling here.
        convert(holder, mDatas.get(position), position);
    }

    /**
     * Called on every bind, including rebinds of recycled rows, so it must set every view state
     * that depends on the item.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 添加数据集合到列表
     */
    public void add(List<T> arr) {
        // A null list throws NullPointerException; an empty list changes nothing.
        mDatas.addAll(arr);
    }

    /**
     * 清空列表
     */
    public void clear() {
        // The list object stays the same; only its elements go.
        mDatas.clear();
    }
}
