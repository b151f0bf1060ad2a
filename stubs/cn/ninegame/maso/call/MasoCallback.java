// Stand-in for the maso callback: one of the two methods is called on the main thread per call.
package cn.ninegame.maso.call;

import cn.ninegame.maso.base.model.NGState;

import com.network.call.RequestCall;

public interface MasoCallback<T> {
    void onResponse(RequestCall<T> call, T response);

    void onFailure(RequestCall<T> call, NGState state);
}
