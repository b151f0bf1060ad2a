/*
 * Sends asynchronous HTTP GET requests through OkHttp for the account core. One lazily built
 * client is shared across all instances, and results reach the RequestHandler.Callback through
 * ResponseCallback.
 */
package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.env.RequestHandler;
import com.ct.rantu.account.core.util.LogDelegate;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpNetworkExecutor implements RequestHandler {

    private static final String TAG = "ANetworkExecutor";

    /**
     * The client is static, so it is built on the first request and then reused by every later
     * request from any instance.
     */
    private static OkHttpClient httpClient;

    @Override
    public void request(String httpUrl, final RequestHandler.Callback listener) {

        try {
            if (httpClient == null) {
                httpClient = createClient();
            }
            Request request = new Request.Builder().url(httpUrl).build();
            Call call = httpClient.newCall(request);
            LogDelegate.info(TAG, "httpGet httpsGet enqueue " + call.toString());
            // enqueue returns at once; the response arrives on an OkHttp thread in
            // ResponseCallback, which then moves the result to the UI thread.
            call.enqueue(new ResponseCallback(listener));
        } catch (Exception e) {
            // Failures while building the client or the request, such as a URL that
            // Request.Builder.url rejects, reach the listener synchronously on the caller's
            // thread.
            listener.onFailure(e.getMessage());
            LogDelegate.error(TAG, "httpsGet exception:" + e);
        }
    }

    private static OkHttpClient createClient() {
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .hostnameVerifier(new PlatformHostnameVerifier())
                    .build();
            LogDelegate.info(TAG, "httpGet getUnsafeOkHttpClient" + okHttpClient.toString());
            return okHttpClient;
        } catch (Exception e) {
            LogDelegate.error(TAG, "httpGet getUnsafeOkHttpClient" + e.getMessage());
            // Rethrowing as a RuntimeException sends the failure to the catch block in request,
            // which passes its message to the listener.
            throw new RuntimeException(e);
        }
    }
}
