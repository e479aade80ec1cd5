// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.framework;

import cn.sharesdk.framework.loopshare.LoopShareResultListener;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    /** Does nothing; the listener is never called. */
    public static void prepareLoopShare(LoopShareResultListener listener) {
    }

    /** A new Wechat for Wechat.NAME, null for any other name. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        // ShareSDK resolves every platform it has registered by name, while this stub knows only
        // Wechat.
        return null;
    }
}
