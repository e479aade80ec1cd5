/*
 * Gives the GalleryFinal configuration an ImageLoader object; the constructor takes a Context but
 * keeps nothing, so every instance is the same.
 */
package com.bradanix.yxcm.task;

import android.content.Context;

import com.always.library.galleryfinal.ImageLoader;

/**
 * GalleryFinal's image loader, which App creates and hands to CoreConfig.Builder. Nothing in this
 * app asks it to load an image, so it holds no code.
 */
public class FrescoImageLoader implements ImageLoader {

    public FrescoImageLoader(Context context) {
    }
}
