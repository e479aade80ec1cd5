// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework;

import android.content.Context;

import com.always.library.BaseApplication;

/**
 * BaseApplication.onCreate sets up the shared OkHttp client first. Then init() runs on the main
 * thread and initSDKs() on a background thread (App sleeps in it).
 */
public abstract class BaseApp<T extends BaseApp<T>> extends BaseApplication {
    /**
     * Stored in onCreate before init runs, so init and anything it calls can already use
     * getPrivateContext.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        init();
        // initSDKs runs off the main thread, alongside whatever follows onCreate, so what it sets
        // may not be ready when the first screen starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSDKs();
            }
        }).start();
    }

    public abstract void init();

    /**
     * Empty by default; overrides run on the background thread started in onCreate.
     */
    public void initSDKs() {
    }

    /**
     * The application context, or null before the application has been created.
     */
    public static Context getPrivateContext() {
        return context;
    }
}
