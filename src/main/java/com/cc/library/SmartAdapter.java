/*
 * RecyclerView adapter that shows each JSONObject in the list as an item_default row, with the
 * deviceSn value as text and a select or unselect icon chosen by the ischeck flag. Taps on the
 * icon report the row position and its object to the registered OnItemClickListener; with no
 * listener set, they do nothing.
 */
package com.cc.library;

import android.content.Context;
import android.util.Log;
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

public class SmartAdapter extends RecyclerView.Adapter<SmartAdapter.SmartViewHolder> {

    /**
     * Held by reference, so it shares its contents with the caller's list.
     */
    private List<JSONObject> mList;

    private Context mContext;

    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;
    private int orientation = LinearLayout.VERTICAL;
    private int selsect = -1;
    private String title = "";

    public SmartAdapter(Context context, List<JSONObject> list) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setSelect(int select,String t) {
        selsect = select;
        title = t;
    }
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates item_default without attaching it; the RecyclerView adds it.
        return new SmartViewHolder(mInflater.inflate(R.layout.item_default, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, final int position) {
        // A missing key shows an empty name and the unselected icon.
        final JSONObject data = mList.get(position);
        // optString and optBoolean return defaults instead of throwing; any other failure is
        // logged under smartadapter and binding continues.
        try {
            holder.tvName.setText((data.optString("deviceSn")));
            if (data.optBoolean("ischeck")) {
                holder.ivIcon.setBackgroundResource(R.drawable.select);
            } else {
                holder.ivIcon.setBackgroundResource(R.drawable.unselect);
            }
        }catch (Exception e){
            Log.e("smartadapter",e.toString());
        }
        // A new listener is set on each bind, replacing the one left by the row this holder showed
        // before, and it captures that bind's position and object.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    class SmartViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        LinearLayout container;

        ImageView ivIcon;

        /**
         * Views are looked up once per inflated row and reused across binds.
         */
        SmartViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.container);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

}
