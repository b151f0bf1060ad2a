/*
 * Runnable that parses a response body into a JSONObject on whichever thread runs it, then gives
 * the result or the parse error message to the listener held by its owning ResponseCallback.
 */
package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.util.LogDelegate;

import org.json.JSONException;
import org.json.JSONObject;

class JsonParseTask implements Runnable {

    final ResponseCallback owner;
    final String json;

    JsonParseTask(ResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            owner.listener.onSuccess(jsonObject);
        } catch (JSONException e) {
            LogDelegate.error("ANetworkExecutor", "httpsGet json error:" + e);
            // Body text that is not a JSON object ends up here, and the listener receives the
            // exception message instead of a result.
            owner.listener.onFailure(e.getMessage());
        }
    }
}
