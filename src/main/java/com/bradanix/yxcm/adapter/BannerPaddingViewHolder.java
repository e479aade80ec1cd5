package com.bradanix.yxcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.MessageDate;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import com.always.library.manager.ImageManager;

/**
 * One banner page: the banner's image inside a padded frame.
 */
public class BannerPaddingViewHolder implements MZViewHolder<MessageDate> {
    private final Context context;
    private ImageView imageView;

    public BannerPaddingViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context ctx) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
        imageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context ctx, int position, MessageDate data) {
        ImageManager.loadUrlImage(data.getImgUrl(), imageView);
    }
}
