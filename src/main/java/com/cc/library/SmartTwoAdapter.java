// Stand-in for the vendored cc-library's SmartTwoAdapter: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.library.R;

import java.util.List;

import org.json.JSONObject;

/**
 * Read-only rows of JSON items showing each one's deviceSn; unlike SmartAdapter it has no check
 * mark. The list is used as given, so later changes show after notifyDataSetChanged.
 */
public class SmartTwoAdapter extends RecyclerView.Adapter<SmartTwoAdapter.SmartTwoViewHolder> {
    /**
     * Held, not copied; a null list gives no rows.
     */
    private final List<JSONObject> mList;
    private final LayoutInflater mInflater;
    /**
     * The same value is applied to every row.
     */
    private int orientation = LinearLayout.VERTICAL;

    public SmartTwoAdapter(Context context, List<JSONObject> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * LinearLayout orientation of each row.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Rebinds all rows, because a row's orientation is set only when it is bound.
        notifyDataSetChanged();
    }

    @Override
    public SmartTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the parent is passed so that its layout params apply.
        return new SmartTwoViewHolder(mInflater.inflate(R.layout.item_default, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartTwoViewHolder holder, int position) {
        // Set on every bind, since a recycled row may still carry an older orientation.
        holder.container.setOrientation(orientation);
        // optString yields text even when deviceSn is absent or is not a string, so a malformed
        // item does not throw here.
        holder.tvName.setText(mList.get(position).optString("deviceSn"));
        // Hidden on every bind, since this adapter never shows a check mark.
        holder.ivIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three views once per row, so binding does no searching.
     */
    static class SmartTwoViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final TextView tvName;
        final ImageView ivIcon;

        SmartTwoViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
