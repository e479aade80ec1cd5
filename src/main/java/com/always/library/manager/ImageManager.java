/*
 * Wraps Glide to load images into ImageViews with placeholder, error and circle-crop options, and
 * builds resource URIs. Every loader uses one static Context that only the constructor sets, so an
 * ImageManager must be created before any static method is used.
 */
package com.always.library.manager;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.always.library.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageManager {
    /**
     * Shared by every instance and static call; each new construction replaces it.
     */
    static Context mContext;

    public final static String ANDROID_RESOURCE = "android.resource://";
    public final static String FOREWARD_SLASH = "/";

    public ImageManager(Context mContext) {
        ImageManager.mContext = mContext;
    }

    public static Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    public static void loadUrlImage(String url, ImageView view) {
        // fitCenter scales the bitmap to fit the view without cropping; the same drawable covers
        // loading and failure.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img);
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadCircleImage(String url, ImageView view) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadCircleLocalImage(String url, ImageView view) {
        // Builds exactly the same request as loadCircleImage.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(view);
    }


    public void loadRoundImage(String url, ImageView view) {
        // Unlike the circle loaders it sets no placeholder, and it caches both source and
        // transformed images on disk.
        RequestOptions ro = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .apply(ro)
                .into(view);
    }

    public static void clearAllCatchImage(Context context) {
        // Glide requires this call to run off the main thread.
        Glide.get(context).clearDiskCache();
    }
}
