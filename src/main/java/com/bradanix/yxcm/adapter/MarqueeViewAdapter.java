/*
 * Supplies Notice items to an XMarqueeView through the base adapter's hooks: onCreateView inflates
 * one item_home_msg row, and onBindView fills that row with the title and creation time of the
 * notice at the given position.
 */
package com.bradanix.yxcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.Notice;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<Notice> {

    private Context mContext;

    public MarqueeViewAdapter(List<Notice> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(XMarqueeView parent) {
        // A null root returns the inflated row unattached, so layout attributes on its root
        // element are not turned into layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_msg, null);
    }

    @Override
    public void onBindView(View parent, View convertView, int position) {
        TextView msg = convertView.findViewById(R.id.tv_item_home_msg_msg);
        TextView time = convertView.findViewById(R.id.tv_item_home_msg_time);

        msg.setText(mDatas.get(position).getNoticeTitle());
        time.setText(mDatas.get(position).getCreateTime());

    }
}
