// Stand-in for the obfuscated OkHttp Response: wraps okhttp3.Response.
package com.e.b;

import okhttp3.Response;

public class bc {

    final Response response;

    bc(Response response) {
        this.response = response;
    }

    /** body. */
    public be h() {
        return new be(response.body());
    }
}
