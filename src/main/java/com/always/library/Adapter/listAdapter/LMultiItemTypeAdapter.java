/*
 * ListView adapter that keeps its items in a list and hands each row to the ItemViewDelegate that
 * ItemViewDelegateManager picks for that item and position. getView inflates that delegate's
 * layout for a new row, or takes the LViewHolder stored as the recycled view's tag. It then
 * rebinds the click listener and calls convert, which forwards to the matching delegate. The add,
 * remove, upData and clear methods change the list without calling notifyDataSetChanged, so
 * callers must do that themselves before the ListView shows the change.
 */
package com.always.library.Adapter.listAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import com.always.library.Adapter.listAdapter.base.ItemViewDelegate;
import com.always.library.Adapter.listAdapter.base.ItemViewDelegateManager;

public class LMultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private ItemViewDelegateManager<T> mItemViewDelegateManager;
    /**
     * Read at click time, not at bind time, so a listener set after rows were bound still receives
     * clicks.
     */
    OnItemClickListener onItemClickListener;

    public LMultiItemTypeAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mItemViewDelegateManager = new ItemViewDelegateManager<>();

    }

    /**
     * Returns this so calls can be chained. Add delegates before setting the adapter on a
     * ListView, because ListView reads getViewTypeCount when the adapter is attached.
     */
    public LMultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    /**
     * With no delegates, the type count and type methods fall back to BaseAdapter's defaults.
     */
    private boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per delegate. For example, two delegates give 2, so ListView keeps a
        // separate recycle pool for each layout and never hands one layout's view to the other.
        if (useItemViewDelegateManager())
            return mItemViewDelegateManager.getItemViewDelegateCount();
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (useItemViewDelegateManager())
            return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The delegate is chosen from both the item and its position; only its layout id is used
        // here, while binding goes through convert.
        ItemViewDelegate delegate = mItemViewDelegateManager.getItemViewDelegate(mDatas.get(position), position);
        int layoutId = delegate.getItemViewLayoutId();
        LViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the view its parent's LayoutParams
            // without adding it; ListView adds the row itself.
            View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            viewHolder = new LViewHolder(mContext, itemView, parent, position);
            viewHolder.mLayoutId = layoutId;
            // Runs only for freshly inflated rows, not for recycled ones, so one-time view setup
            // belongs in onViewHolderCreated.
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        } else {
            viewHolder = (LViewHolder) convertView.getTag();
            // A recycled holder still carries the position it was last bound to, so it is updated
            // before binding.
            viewHolder.mPosition = position;
        }
        // The click listener is replaced on every bind so that it captures the row's current
        // position rather than a recycled one.
        setListener(viewHolder, getItem(position), position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * Default binding asks the manager to run the matching delegate's convert; LCommonAdapter
     * overrides this with its own abstract convert.
     */
    protected void convert(LViewHolder viewHolder, T item, int position) {
        mItemViewDelegateManager.convert(viewHolder, item, position);
    }

    public void onViewHolderCreated(LViewHolder holder, View convertView) {
    }

    private void setListener(final LViewHolder viewHolder, final T t, final int position) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Looks up the item again at click time, so the callback gets whatever sits at
                    // that position when the click happens.
                    onItemClickListener.onItemClick(viewHolder, getItem(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 添加数据到列表
     */
    public void add(T obj) {
        // Changes only the backing list; call notifyDataSetChanged afterwards for the ListView to
        // redraw.
        if (mDatas != null)
            mDatas.add(obj);
    }

    /**
     * 添加数据集合到列表
     */
    public void add(List<T> arr) {
        if (mDatas != null)
            mDatas.addAll(arr);
    }

    /**
     * 添加数据指定位置的列表
     */
    public void add(int i, T obj) {
        // Index rules follow List.add(int, E): i may equal the size, which appends, and a larger
        // index throws IndexOutOfBoundsException.
        if (mDatas != null)
            mDatas.add(i, obj);
    }

    /**
     * 在列表移除指定数据
     */
    public void remove(int i) {
        // Removes by index via List.remove(int), not by value; an index outside the list throws.
        if (mDatas != null)
            mDatas.remove(i);
    }

    /**
     * 更新指定数据
     *
     * @param position 位置
     * @param obj      数据
     */
    public void upData(int position, T obj) {
        // Replaces the element in place through List.set, so the count stays the same.
        if (mDatas != null)
            mDatas.set(position, obj);
    }

    /**
     * 清空列表
     */
    public void clear() {
        if (mDatas != null)
            mDatas.clear();
    }

    /**
     * 获取列表
     */
    public List<T> getList() {
        // Returns the live backing list, not a copy, so edits made through it change the adapter's
        // data directly.
        if (mDatas != null)
            return mDatas;
        else
            return null;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(LViewHolder viewHolder, T t, int position);
    }

}
