/*
 * Connects the login engine to the host framework. It supplies the framework's current Activity,
 * starts a login for the account type named in the request bundle, and forwards notifications.
 * When no AccountLogin is found for that type, it opens the login entrance fragment instead and
 * passes it every available account type.
 */
package com.ct.rantu.account.adapter.impl;

import android.app.Activity;
import android.os.Bundle;

import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.Notification;

import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.env.ActivityHost;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;

import java.util.ArrayList;

public class LoginRunningEnvImpl implements ActivityHost {

    private static final String TAG = "LoginRunningEnvServerImpl";

    public LoginRunningEnvImpl() {
    }

    @Override
    public Activity getActivity() {
        return FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();
    }

    @Override
    public void startLogin(Bundle bundle, LoginCallback listener) {

        LogDelegate.info(TAG, "execute start in loginInEnv");
        // With a null bundle the type stays "unknown"; with a bundle that has no accountType,
        // getString gives null. Either value goes to LoginEngine.getAccount.
        String nextType = "unknown";
        if (bundle != null) {
            nextType = bundle.getString("accountType");
        }

        AccountLogin account = LoginEngine.getAccount(nextType);

        if (account != null) {
            // The login runs against whatever Activity the framework reports as current at this
            // moment.
            account.startLogin(getActivity(), bundle, listener);
        } else {
            // no login for this account type: open the login entrance with all available types
            ArrayList<String> types = LoginEngine.getAccountContainer().getAccountTypes();
            if (bundle == null) {
                // The caller's bundle is reused and gains accountTypeList, so any keys it already
                // carries also reach the fragment.
                bundle = new Bundle();
            }
            bundle.putStringArrayList("accountTypeList", types);
            FrameworkFacade.getInstance().getEnvironment().startFragment(MainLoginEntranceFragment.class.getName(), bundle,
                    LoginCallbackConverter.adaptListener(listener), true, 0);
        }
    }

    @Override
    public void sendNotification(String name, Bundle bundle) {
        // The bundle is the notification's payload.
        FrameworkFacade.getInstance().getEnvironment().sendNotification(Notification.create(name, bundle));
    }
}
