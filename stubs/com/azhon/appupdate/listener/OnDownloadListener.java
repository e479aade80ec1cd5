// Stand-in for appupdate (com.azhon.appupdate): small own replacement of the members this app calls; not the library's code.
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Progress of a DownloadManager download. Every call arrives on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      length of the file in bytes, or -1 when the server does not send it
     * @param progress bytes written so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
