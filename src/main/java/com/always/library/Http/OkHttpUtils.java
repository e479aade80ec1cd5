// Stand-in for the vendored always-library's OkHttpUtils: small own replacement of the members this app calls; not the library's code.
package com.always.library.Http;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app shares. BaseApplication hands it over through initClient; a
 * caller that asks before that gets a client with OkHttp's defaults.
 */
public class OkHttpUtils {
    /**
     * volatile so the unlocked read in getInstance sees a fully built instance that another thread
     * made.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        // A null client means OkHttp's default client is built here.
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Replaces the shared client; null stands for OkHttp's default client.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Always builds a new holder, so the client from an earlier initClient or default is
        // replaced. Callers that stored the old OkHttpClient keep using it.
        synchronized (OkHttpUtils.class) {
            mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        // The check is repeated under the lock so that two threads racing here build only one
        // default instance.
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
