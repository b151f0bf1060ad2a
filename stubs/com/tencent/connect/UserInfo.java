// Stand-in for the QQ SDK's profile lookup: answers the profile that came with the token's login.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers on the main looper: onComplete with a JSONObject (nickname, gender, figureurl_qq_2),
     * or onError when no login brought a profile for the token's openid.
     */
    public void getUserInfo(final IUiListener listener) {
        final String openId = token == null ? null : token.getOpenId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Answers from the profile cached at login; the QQ SDK fetches it online.
                JSONObject profile = openId == null ? null : Tencent.getProfile(openId);
                if (profile == null) {
                    listener.onError(new UiError(-1, "no profile for openid " + openId, null));
                } else {
                    listener.onComplete(profile);
                }
            }
        });
    }
}
