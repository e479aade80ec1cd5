// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.always.library.Http.OkHttpUtils;
import com.kongzue.baseframework.util.LogUtil;

/**
 * One instance per request. The URL goes to OkHttp as given (callers build query strings without
 * encoding; OkHttp encodes what needs it). A non-empty token is sent as "Authorization: Bearer
 * <token>"; an empty one sends no auth header. Callbacks run on the main thread: onSuccess with
 * the raw body for any HTTP status that came with a body, onError for transport failures and
 * empty bodies.
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    /**
     * Content type for postJson and put bodies; the string is encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every callback is posted here, so callers may touch views in onSuccess and onError.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static abstract class HttpCallback {
        public abstract void onSuccess(String body);

        /**
         * Only logs; callers close their dialogs and refresh states themselves after super.
         */
        public void onError(String msg) {
            LogUtil.e(TAG, "onError:" + msg);
        }
    }

    public void get(String url, String token, HttpCallback callback) {
        // builder is null after a bad URL; send then returns without making a call, and onError
        // has already been posted.
        send(builder(url, token, callback), callback);
    }

    public void postJson(String url, String token, String json, HttpCallback callback) {
        Request.Builder builder = builder(url, token, callback);
        if (builder != null) {
            // A null json becomes an empty body instead of failing, because OkHttp requires a body
            // for POST.
            builder.post(RequestBody.create(JSON, json == null ? "" : json));
        }
        send(builder, callback);
    }

    /**
     * Note the order: the body comes before the token.
     */
    public void put(String url, String json, String token, HttpCallback callback) {
        Request.Builder builder = builder(url, token, callback);
        if (builder != null) {
            builder.put(RequestBody.create(JSON, json == null ? "" : json));
        }
        send(builder, callback);
    }

    public void delete(String url, String token, HttpCallback callback) {
        Request.Builder builder = builder(url, token, callback);
        if (builder != null) {
            // An explicit DELETE without a body, which OkHttp permits for this method.
            builder.method("DELETE", null);
        }
        send(builder, callback);
    }

    /**
     * multipart/form-data with one part named "file" carrying the given file name.
     */
    public void postupdata(String url, String token, String fileName, File file, HttpCallback callback) {
        Request.Builder builder = builder(url, token, callback);
        if (builder != null) {
            // Guessed from the name's extension, so photo.jpg gives image/jpeg. An unknown
            // extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(fileName);
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            builder.post(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, RequestBody.create(mediaType, file))
                    .build());
        }
        send(builder, callback);
    }

    /**
     * Null (after reporting onError) when OkHttp rejects the URL.
     */
    private Request.Builder builder(String url, String token, HttpCallback callback) {
        Request.Builder builder;
        try {
            // url() throws IllegalArgumentException for strings that are not http or https URLs,
            // such as one with no scheme.
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            error(callback, "bad url: " + url);
            return null;
        }
        // Null and empty both skip the header, so a logged-out caller can pass an empty token.
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return builder;
    }

    private void send(Request.Builder builder, final HttpCallback callback) {
        if (builder == null) {
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads; both branches below post to MAIN
        // before touching the callback.
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                // try-with-resources closes the body once it has been read, releasing the
                // connection even when reading fails.
                try (ResponseBody responseBody = response.body()) {
                    // string() reads the whole body into memory, decoded with the charset from its
                    // content type.
                    body = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    error(callback, e.toString());
                    return;
                }
                // Any status that comes with content counts as success. For example, a 500 with a
                // JSON error body goes to onSuccess, which must check the payload itself.
                if (body == null || body.isEmpty()) {
                    error(callback, "HTTP " + response.code() + " with an empty body");
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    /**
     * Static so that builder can report a bad URL before any call exists; posting keeps onError on
     * the main thread, like onSuccess.
     */
    private static void error(final HttpCallback callback, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(msg);
            }
        });
    }

    /**
     * The client BaseApplication stored in OkHttpUtils (OkHttp's defaults if none was stored).
     */
    private static OkHttpClient client() {
        // Fetched on each send rather than cached here; the tests' failNext relies on a replaced
        // client being used by the next request.
        return OkHttpUtils.getInstance().getOkHttpClient();
    }
}
