// Stand-in for appupdate (com.azhon.appupdate): small own replacement of the members this app calls; not the library's code.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/**
 * Options of a DownloadManager download. Only jumpInstallPage and the listener change what the
 * stand-in does; the notification, log and toast options are kept but no notification is shown.
 */
public class UpdateConfiguration {

    private int notifyId;
    private boolean enableLog;
    /**
     * Starts false here; in the library jumpInstallPage starts true, so there the installer opens
     * unless it is switched off.
     */
    private boolean jumpInstallPage;
    private boolean showNotification;
    private boolean showBgdToast;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /**
     * When true, the installer is opened on the downloaded file (through the FileProvider
     * authority given to DownloadManager.setAuthorities) before done() is reported.
     */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
