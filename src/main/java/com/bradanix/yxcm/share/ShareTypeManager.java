/*
 * Builds ShareParams for the requested type and hands them to the platform given at construction.
 * An image share gets the image path, a mini-program share gets the program id and page path, and
 * any other type is sent with only its type set. Before each share a fresh listener is set on the
 * platform, replacing any earlier one; only errors are acted on, with a short toast.
 */
package com.bradanix.yxcm.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bradanix.yxcm.util.ShareConfig;

import java.util.HashMap;

/**
 * Shares through one ShareSDK platform (WeChat here). Type Platform.SHARE_IMAGE (2) sends the
 * picture at ShareConfig.SHAREIMGPATH; type Platform.OPEN_WXMINIPROGRAM (12) opens the pay mini
 * program at ShareConfig.PATH, which reports back through WXEntryActivity.
 */
public class ShareTypeManager {
    /**
     * Original id (gh_…) of the pay mini program. The real id is not in this repository; this
     * value is a placeholder to be replaced by the mini program's own.
     */
    private static final String MINI_PROGRAM_USER_NAME = "gh_000000000000";

    /**
     * Context the error toast is shown with.
     */
    private final Context context;
    private final Platform platform;

    public ShareTypeManager(Context context, Platform platform) {
        this.context = context;
        this.platform = platform;
    }

    public void shareShow(int shareType, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(shareType);
        if (shareType == Platform.SHARE_IMAGE) {
            params.setImagePath(ShareConfig.SHAREIMGPATH);
        } else if (shareType == Platform.OPEN_WXMINIPROGRAM) {
            params.setWxUserName(MINI_PROGRAM_USER_NAME);
            params.setWxPath(ShareConfig.PATH);
        }
        // Set before share so that no callback from this request can arrive without a listener in
        // place.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            }

            // ShareSDK calls back off the main thread, so the toast is posted to it.
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ShareTypeManager.this.context, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // The outcome comes back later through the listener above, not as a return value.
        platform.share(params);
    }
}
