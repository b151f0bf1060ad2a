/*
 * Keeps one shared RequestHandler and forwards each URL and its callback to it. setExecutor must
 * be called first, because executeRequest calls executor directly.
 */
package com.ct.rantu.account.core.util;

import com.ct.rantu.account.core.env.RequestHandler;

public class NetworkExecutorHolder {

    private static final String TAG = "ANetworkExecutor";
    private static RequestHandler executor;

    public static void setExecutor(RequestHandler executor) {
        NetworkExecutorHolder.executor = executor;
    }

    public static void executeRequest(String url, RequestHandler.Callback callback) {
        executor.request(url, callback);
    }
}
