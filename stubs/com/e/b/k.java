// Stand-in for the obfuscated OkHttp Call: enqueues the real okhttp3.Call and reports to an l callback.
package com.e.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class k {

    final Call call;

    k(Call call) {
        this.call = call;
    }

    /** enqueue; the callback runs on an OkHttp thread. */
    public void a(final l callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.a(k.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(k.this, new bc(response));
            }
        });
    }

    @Override
    public String toString() {
        return "Call{" + call.request().method() + " " + call.request().url() + "}";
    }
}
