// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.wechat.utils;

/**
 * A message from WeChat, as WechatHandlerActivity hands it on.
 */
public class WXMediaMessage {

    /** The ext message a WeChat mini program sends back (the app expects JSON with "msg"). */
    public String wxminiprogram_ext_msg;
}
