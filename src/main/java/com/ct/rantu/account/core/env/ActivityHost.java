package com.ct.rantu.account.core.env;

import android.app.Activity;
import android.os.Bundle;

import com.ct.rantu.account.core.LoginCallback;

/**
 * Supplies the current activity, starts a login and sends notifications.
 */
public interface ActivityHost {

    Activity getActivity();

    public void sendNotification(String name, Bundle bundle);

    public void startLogin(Bundle bundle, LoginCallback callback);

}
