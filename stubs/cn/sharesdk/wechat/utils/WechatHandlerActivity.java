// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives what WeChat would hand the app. Nothing in the stand-in starts it; a caller (a test)
 * starts the subclass with an Intent carrying EXTRA_REQUEST (REQUEST_GET or REQUEST_SHOW) and
 * EXTRA_EXT_MSG. onCreate builds a WXMediaMessage from them, passes it to
 * onGetMessageFromWXReq or onShowMessageFromWXReq, and finishes. Without EXTRA_REQUEST nothing is
 * passed on.
 */
public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_REQUEST = "cn.sharesdk.wechat.REQUEST";
    public static final String EXTRA_EXT_MSG = "cn.sharesdk.wechat.WXMINIPROGRAM_EXT_MSG";
    /** WeChat asks the app for a message. */
    public static final String REQUEST_GET = "get";
    /** WeChat hands the app a message to show (e.g. from a mini program). */
    public static final String REQUEST_SHOW = "show";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // These extra keys belong to this stub alone; in ShareSDK the request comes from WeChat's
        // own SDK rather than from extras a caller puts in the Intent.
        String request = intent.getStringExtra(EXTRA_REQUEST);
        WXMediaMessage msg = new WXMediaMessage();
        msg.wxminiprogram_ext_msg = intent.getStringExtra(EXTRA_EXT_MSG);
        if (REQUEST_GET.equals(request)) {
            onGetMessageFromWXReq(msg);
        } else if (REQUEST_SHOW.equals(request)) {
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
