/*
 * Receives the outcome of the QQ authorization started by QqAccountProvider.startLogin. On success
 * it stores the access token, openid and computed expiry in the provider's fields, then asks the
 * provider to exchange them for the app's own login state. A non-JSON result, or a result missing
 * the token or openid, is reported as a failure instead. SDK errors and cancellation go to the
 * login callback, which may be null.
 */
package com.ct.rantu.account.adapter.accounts;

import android.app.Activity;
import android.text.TextUtils;

import com.ct.rantu.R;
import com.ct.rantu.account.core.LoginCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
    final QqAccountProvider account;
    final Activity activity;
    final LoginCallback callback;

    QqLoginListener(QqAccountProvider account, LoginCallback callback, Activity activity) {
        this.account = account;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        if (o instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) o;
            account.accessToken = jsonObject.optString("access_token");
            account.openId = jsonObject.optString("openid");
            // expires_in is in seconds; e.g. 7776000 becomes now plus 7,776,000,000 ms. A missing or
            // empty value counts as 0.
            long expiresIn = jsonObject.optLong("expires_in");
            account.expiresAt = String.valueOf(System.currentTimeMillis() + expiresIn * 1000L);
            // The expiry is stored even when this check fails; -102 (empty token or openid) and
            // -104 (non-JSON result) share the same message.
            if (TextUtils.isEmpty(account.accessToken) || TextUtils.isEmpty(account.openId)) {
                if (callback != null) {
                    callback.onFailed(activity.getString(R.string.login_qq_access_token_error), -102);
                }
            } else {
                // 用第三方授权换取登录态
                account.exchangeLoginState(activity, account.accessToken, account.openId, callback);
            }
        } else {
            if (callback != null) {
                callback.onFailed(activity.getString(R.string.login_qq_access_token_error), -104);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        String errorMessage = null;
        // -101 is used only when the SDK passes no UiError, and errorMessage then stays null.
        int code = -101;
        if (uiError != null) {
            errorMessage = uiError.errorMessage;
            code = uiError.errorCode;
        }
        if (callback != null) {
            callback.onFailed(errorMessage, code);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
