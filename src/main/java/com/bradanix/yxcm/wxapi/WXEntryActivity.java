/*
 * Receives messages passed in through the WeChat handler base class and logs them. For a
 * get-message request, it trims the mini-program ext text, parses it as JSON into WxminBean, and
 * stores the bean's msg in ShareConfig.MSG for other code to read.
 */
package com.bradanix.yxcm.wxapi;

import android.util.Log;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.google.gson.GsonBuilder;
import com.mob.tools.utils.Hashon;
import com.bradanix.yxcm.bean.WxminBean;
import com.bradanix.yxcm.util.ShareConfig;

public class WXEntryActivity extends WechatHandlerActivity {

    private static final String TAG = "WXEntryActivity";

    /**
     * 处理微信发出的向第三方应用请求app message
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Log.i(TAG, new Hashon().fromObject(msg));
        Log.i("qqq111", new Hashon().fromObject(msg));
        Log.i("qqq111", " msg:" + msg.wxminiprogram_ext_msg);
        try {
            //小程序传来的 ext 消息解析后存入 ShareConfig.MSG
            String aaa = msg.wxminiprogram_ext_msg.trim();
            // serializeNulls only affects writing JSON, so here it has no effect on this parse.
            WxminBean result = new GsonBuilder().serializeNulls().create().fromJson(aaa, WxminBean.class);
            // A null ext message, malformed JSON or a null result throws before this assignment;
            // the catch then swallows it, and MSG keeps its previous value.
            ShareConfig.MSG = result.getMsg();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 处理微信向第三方应用发起的消息，这里只记录日志
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        Log.i(TAG, new Hashon().fromObject(msg));
        // Only logs. Unlike onGetMessageFromWXReq, this handler leaves ShareConfig.MSG untouched.
        Log.i("qqq222", " msg:" + msg.wxminiprogram_ext_msg);
    }

}
