// Stand-in for the vendored always-library's LoggerInterceptor: small own replacement of the members this app calls; not the library's code.
package com.always.library.Http.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call's method and address, then the answer's status and time. Headers and bodies are
 * left out: they carry the login token.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        // Timing covers only proceed: the rest of the chain and the network up to the response
        // headers. The body is not read here.
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A failure is logged and rethrown unchanged, so the caller still sees the same
            // IOException.
            Log.d(tag, "<-- failed " + request.url() + ": " + e);
            throw e;
        }
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms)");
        // The response is returned as received, with its body left for the caller to read.
        return response;
    }
}
