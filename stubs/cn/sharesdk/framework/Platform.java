// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.framework;

/**
 * A share target. share() sends nothing anywhere and reports nothing to the listener; opening a
 * WeChat mini program (OPEN_WXMINIPROGRAM) does nothing either, so no payment result comes back.
 */
public abstract class Platform {

    /** Share type: a local image (ShareParams.setImagePath). */
    public static final int SHARE_IMAGE = 2;
    /** Share type: open a WeChat mini program (ShareParams.setWxUserName / setWxPath). */
    public static final int OPEN_WXMINIPROGRAM = 12;

    private PlatformActionListener listener;

    public abstract String getName();

    /**
     * Only stores the listener; unlike ShareSDK, which calls onComplete, onError or onCancel after
     * a share, nothing here ever reads it.
     */
    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
    }

    public static class ShareParams {

        private int shareType;
        private String imagePath;
        private String wxUserName;
        private String wxPath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }
    }
}
