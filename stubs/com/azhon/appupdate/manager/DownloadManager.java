// Stand-in for appupdate (com.azhon.appupdate): small own replacement of the members this app calls; not the library's code.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads apkUrl with HttpURLConnection on a background thread into
 * getExternalFilesDir(DIRECTORY_DOWNLOADS)/apkName and reports start, progress (at most once per
 * whole percent), done or error to the configuration's listener on the main thread.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private String authorities;
    private UpdateConfiguration configuration;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Kept only: the stand-in shows no notification. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        final Context context = this.context;
        final String url = apkUrl;
        final String authority = authorities;
        final boolean jumpInstallPage = configuration.isJumpInstallPage();
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final Handler main = new Handler(Looper.getMainLooper());
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    apk.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    final int max = connection.getContentLength();
                    int progress = 0;
                    int lastPercent = -1;
                    try (InputStream in = connection.getInputStream();
                         FileOutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            progress += n;
                            int percent = max > 0 ? (int) (100L * progress / max) : -1;
                            if (percent != lastPercent || max <= 0) {
                                lastPercent = percent;
                                final int current = progress;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.downloading(max, current);
                                    }
                                });
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    final Intent install = new Intent(Intent.ACTION_VIEW);
                    if (jumpInstallPage) {
                        install.setDataAndType(FileProvider.getUriForFile(context, authority, apk),
                                "application/vnd.android.package-archive");
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (jumpInstallPage) {
                                context.startActivity(install);
                            }
                            listener.done(apk);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }
}
