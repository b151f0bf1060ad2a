/*
 * Issues a request to a URL and reports either a JSON result or an error message through Callback.
 */
package com.ct.rantu.account.core.env;

import org.json.JSONObject;

public interface RequestHandler {

    public interface Callback {
        public void onSuccess(JSONObject data);
        public void onFailure(String msg);
    }

    public void request(String url, Callback callback);
}
