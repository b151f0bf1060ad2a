/*
 * Runs an HTTPS GET for a URL and reports either a failure message or a JSON response.
 */
package com.ct.rantu.account.core.config;

import org.json.JSONObject;

public interface INetworkExecutor {
    void httpsGet(String url, SimpleHttpCallback simpleHttpCallback);

    public interface SimpleHttpCallback {
        void onRequestFailed(String message);

        void onRequestSuccess(JSONObject response);
    }
}
