/*
 * Handles login with a UC user name and password. startLogin sends credentials supplied in the
 * extras straight to UCAccountModel, or, when there are none, opens UCAccountLoginFragment, whose
 * result reaches the callback through LoginCallbackConverter. The model is created on first use
 * and kept for later requests.
 */
package com.ct.rantu.account.adapter.accounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.ninegame.genericframework.basic.FrameworkFacade;

import com.ct.rantu.account.adapter.accounts.uc.UCAccountLoginFragment;
import com.ct.rantu.account.adapter.accounts.uc.login.UCAccountModel;
import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.util.LoginCallbackConverter;

/**
 * @see AccountLogin
 */
public class UserNameAccountProvider extends AccountLogin {
    private UCAccountModel ucApi;

    @Override
    public void startLogin(Activity activity, Bundle extras, LoginCallback callback) {
        // A direct login (msg_login_uc_directly) brings its account and password.
        if (extras != null && extras.containsKey("userName")) {
            // Both values are read only when the userName key is present; a missing password key
            // yields null.
            requestLoginState(extras.getString("userName"), extras.getString("password"), callback);
            return;
        }
        // The adapted listener carries the fragment's result back to callback.
        FrameworkFacade.getInstance().getEnvironment().startFragment(UCAccountLoginFragment.class.getName(), null, LoginCallbackConverter.adaptListener(callback), true, 0);
    }

    public void requestLoginState(String username, String password, LoginCallback callback) {
        if (ucApi == null) {
            ucApi = new UCAccountModel();
        }
        // UcLoginCallback forwards the model's success or failure to callback.
        ucApi.loginWithPassword(null, null, null, 0, null, username, password, new UcLoginCallback(callback));
    }

    @Override
    public String getLoginType() {
        return "uc";
    }

    @Override
    public String getSdkName() {
        // No third-party SDK backs this login, so there is no SDK name.
        return null;
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // This login needs no separate app, so it always reports installed.
        return true;
    }

}
