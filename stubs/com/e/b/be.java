// Stand-in for the obfuscated OkHttp ResponseBody: wraps okhttp3.ResponseBody.
package com.e.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public class be {

    final ResponseBody body;

    be(ResponseBody body) {
        this.body = body;
    }

    /** string; reads the whole body and closes it. */
    public String g() throws IOException {
        return body.string();
    }
}
