// Stand-in for the QQ SDK's entry point: starts the QQ app to sign in and hands its answer to the login listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    /** Package of the QQ app. */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** Activity of the QQ app that signs in. */
    public static final String QQ_LOGIN_ACTIVITY = "com.tencent.open.agent.AgentActivity";
    /** Request code of the sign-in started by login. */
    public static final int REQUEST_LOGIN = 11101;

    /** Listener given to the last login, waiting for the QQ app's answer. */
    private static IUiListener loginListener;
    /** Profile (nickname, gender, figureurl_qq_2) that came with a login, per openid. */
    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Starts the QQ app for result (request code 11101) with the app id and scope; its answer goes
     * to the listener through onActivityResultData. Returns 0, or -1 when the app cannot be started.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent();
        intent.setPackage(QQ_PACKAGE);
        intent.setClassName(QQ_PACKAGE, QQ_LOGIN_ACTIVITY);
        intent.putExtra("client_id", token.getAppId());
        intent.putExtra("scope", scope);
        loginListener = listener;
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
            return 0;
        } catch (ActivityNotFoundException e) {
            loginListener = null;
            listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
            return -1;
        }
    }

    /**
     * Hands the QQ app's answer to the listener given to login and to the listener given here.
     * Returns false for other request codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        IUiListener pending = loginListener;
        loginListener = null;
        if (listener != null) {
            deliver(resultCode, data, listener);
        }
        if (pending != null && pending != listener) {
            deliver(resultCode, data, pending);
        }
        return true;
    }

    private static void deliver(int resultCode, Intent data, IUiListener listener) {
        if (data != null && data.hasExtra("key_error_code")) {
            listener.onError(new UiError(data.getIntExtra("key_error_code", -1),
                    data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
        } else if (data == null || resultCode != Activity.RESULT_OK) {
            listener.onCancel();
        } else {
            String response = data.getStringExtra("key_response");
            JSONObject json = null;
            if (response != null) {
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    json = null;
                }
            }
            if (json == null) {
                listener.onComplete(response);
            } else {
                rememberProfile(json);
                listener.onComplete(json);
            }
        }
    }

    private static void rememberProfile(JSONObject response) {
        String openId = response.optString("openid");
        if (openId.isEmpty()) {
            return;
        }
        JSONObject profile = new JSONObject();
        try {
            for (String key : new String[]{"nickname", "gender", "figureurl_qq_2"}) {
                if (response.has(key)) {
                    profile.put(key, response.get(key));
                }
            }
        } catch (JSONException e) {
            return;
        }
        synchronized (PROFILES) {
            PROFILES.put(openId, profile);
        }
    }

    /** Profile that came with the last login of this openid, or null. */
    public static JSONObject getProfile(String openId) {
        // The QQ SDK's Tencent has no such lookup; only the UserInfo stub reads it.
        synchronized (PROFILES) {
            return PROFILES.get(openId);
        }
    }
}
