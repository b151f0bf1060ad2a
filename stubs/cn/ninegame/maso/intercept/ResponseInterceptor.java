// Stand-in for the maso response hook: sees every parsed response with its request.
package cn.ninegame.maso.intercept;

import cn.ninegame.maso.base.model.NGRequest;
import cn.ninegame.maso.base.model.NGResponse;

public interface ResponseInterceptor {
    void intercept(NGRequest request, NGResponse response);
}
