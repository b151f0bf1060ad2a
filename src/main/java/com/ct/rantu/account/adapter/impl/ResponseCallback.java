package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.env.RequestHandler;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.TaskRunnerHolder;
import com.e.b.bc;
import com.e.b.k;
import com.e.b.l;

import java.io.IOException;

/**
 * Network failures and successful bodies (for parsing) are both handed to the UI thread.
 */
class ResponseCallback implements l {

    final HttpNetworkExecutor executor;
    final RequestHandler.Callback listener;

    ResponseCallback(HttpNetworkExecutor executor, RequestHandler.Callback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(k call, final IOException e) {

        LogDelegate.error("ANetworkExecutor", "httpGet " + e.getMessage());
        TaskRunnerHolder.runOnUi(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e.getMessage());
            }
        });
    }

    @Override
    public void a(k call, bc response) throws IOException {
        // The body is read on the callback thread so the UI-thread task only receives a finished
        // string.
        final String string = response.h().g();
        LogDelegate.info("ANetworkExecutor", "response string:" + string);
        TaskRunnerHolder.runOnUi(new JsonParseTask(this, string));
    }
}
