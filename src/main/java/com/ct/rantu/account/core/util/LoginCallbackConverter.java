/*
 * Translates between LoginCallback events and Bundle results for IResultListener, in both
 * directions. The int "result" key selects the outcome: 1 carries the LoginInfo fields, 0 carries
 * errorMessage and errorCode, and -1 means cancel. adaptCallback wraps a listener so that callback
 * events become such bundles, and adaptListener turns such bundles back into callback calls.
 */
package com.ct.rantu.account.core.util;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;

/**
 * LoginCallback 与 IResultListener 之间的适配转换。
 */
public class LoginCallbackConverter {

    /**
     * Each call builds a new wrapper. A null listener is accepted, and the adapter then ignores
     * every event.
     */
    public static LoginCallback adaptCallback(IResultListener listener) {
        return new ResultCallbackAdapter(listener);
    }

    public static IResultListener adaptListener(final LoginCallback callback) {
        return new IResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                // A null callback swallows every result, including a null bundle.
                if (callback == null) {
                    return;
                }
                // A null bundle counts as a cancel, not as an error.
                if (bundle == null) {
                    callback.onCancelled();
                    return;
                }
                // The "result" key picks the branch: 1 is success, 0 is failure and -1 is start. A
                // missing key defaults to -1, so a bundle without it also calls onCancelled. Any other
                // value is dropped.
                int result = bundle.getInt("result", -1);
                switch (result) {
                    case 1:
                        LoginInfo info = LoginInfo.fromBundle(bundle);
                        callback.onSuccess(info);
                        break;
                    case 0:
                        // If errorCode is absent it reads as 0, since getInt without a default
                        // returns 0.
                        String errorMessage = bundle.getString("errorMessage");
                        int errorCode = bundle.getInt("errorCode");
                        callback.onFailed(errorMessage,errorCode);
                        break;
                    case -1:
                        callback.onCancelled();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static Bundle loginInfoBundle(LoginInfo info) {
        Bundle bundle = info.toBundle();
        // Put after toBundle, so 1 replaces any "result" entry that toBundle may have written.
        bundle.putInt("result", 1);
        return bundle;
    }

    public static Bundle errorBundle(String errorMessage, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", errorMessage);
        bundle.putInt("errorCode", errorCode);
        bundle.putInt("result", 0);
        return bundle;
    }

    /**
     * Carries only result -1, which adaptListener maps to onCancelled.
     */
    public static Bundle cancelBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("result", -1);
        return bundle;
    }
}
