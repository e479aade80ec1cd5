// Stand-in for the vendored GalleryFinal: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

import android.content.Intent;

import java.util.List;

import com.always.library.galleryfinal.model.PhotoInfo;

/**
 * Opens PhotoPickActivity, which lets the user pick photos through the system's picker (or take
 * one with the camera, when the FunctionConfig enables it) and reports them only through the
 * callback, on the main thread. The caller's onActivityResult sees nothing, so a caller may reuse
 * its camera request code here.
 */
public class GalleryFinal {
    /**
     * Set by init. Every open dereferences it, so init must run first; otherwise the open call
     * throws a NullPointerException.
     */
    private static CoreConfig mCoreConfig;

    /**
     * The request in progress; PhotoPickActivity reads it and clears the callback once reported.
     */
    static int mRequestCode;
    /**
     * These static fields are how a request reaches PhotoPickActivity. Each open overwrites them,
     * so they always describe the latest open call, including its callback and request code.
     */
    static FunctionConfig mFunctionConfig;
    static boolean mMuti;
    static OnHanlderResultCallback mCallback;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    /**
     * One photo, with the FunctionConfig given to init.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        // With muti false the picker keeps only the first item, whatever mutiSelectMaxSize says.
        open(requestCode, mCoreConfig.functionConfig, false, callback);
    }

    /**
     * Up to config's mutiSelectMaxSize photos.
     */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, true, callback);
    }

    private static void open(int requestCode, FunctionConfig config, boolean muti, OnHanlderResultCallback callback) {
        // All state is stored before startActivity because PhotoPickActivity reads it in onCreate.
        mRequestCode = requestCode;
        mFunctionConfig = config;
        mMuti = muti;
        mCallback = callback;
        // Started from the application context, hence a new task flag; the activity still lands
        // on top of the app's own task.
        Intent intent = new Intent(mCoreConfig.context, PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCoreConfig.context.startActivity(intent);
    }

    public interface OnHanlderResultCallback {
        /**
         * The picked photos as local files, at least one.
         */
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        /**
         * Nothing was picked (cancelled) or the photo could not be read; errorMsg is for the user.
         */
        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
