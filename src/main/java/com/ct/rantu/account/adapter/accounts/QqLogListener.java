/*
 * Logs each SDK callback under the QQAccount tag and ignores the result and error details;
 * QqAccountProvider passes it when forwarding activity results.
 */
package com.ct.rantu.account.adapter.accounts;

import com.ct.rantu.account.core.util.LogDelegate;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLogListener implements IUiListener {

    QqLogListener() {
    }

    @Override
    public void onComplete(Object o) {
        LogDelegate.info("QQAccount", "onComplete");
    }

    @Override
    public void onError(UiError uiError) {
        LogDelegate.info("QQAccount", "onError");
    }

    @Override
    public void onCancel() {
        LogDelegate.info("QQAccount", "onCancel");
    }
}
