/*
 * Receives OkHttp's result for one request on a network thread and passes it on to the
 * RequestHandler.Callback.
 */
package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.env.RequestHandler;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.TaskRunnerHolder;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Network failures and successful bodies (for parsing) are both handed to the UI thread.
 */
class ResponseCallback implements Callback {

    final RequestHandler.Callback listener;

    ResponseCallback(RequestHandler.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, final IOException e) {

        LogDelegate.error("ANetworkExecutor", "httpGet " + e.getMessage());
        // Only the exception message is forwarded, so the listener never sees the IOException
        // itself.
        TaskRunnerHolder.runOnUi(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e.getMessage());
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, and only parsing moves to the UI thread. The
        // HTTP status is not checked, so an error status with a body is parsed like any other
        // response.
        final String body = response.body().string();
        LogDelegate.info("ANetworkExecutor", "response string:" + body);
        // JsonParseTask reads the listener from this object, which it receives as owner.
        TaskRunnerHolder.runOnUi(new JsonParseTask(this, body));
    }
}
