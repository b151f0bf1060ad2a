// Stand-in for the obfuscated OkHttp Callback: failure or response of an enqueued call.
package com.e.b;

import java.io.IOException;

public interface l {
    /** onFailure. */
    void a(k call, IOException e);

    /** onResponse. */
    void a(k call, bc response) throws IOException;
}
