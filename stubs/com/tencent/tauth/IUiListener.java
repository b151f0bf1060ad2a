// Stand-in for the QQ SDK's result listener: one of complete, error or cancel per call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
