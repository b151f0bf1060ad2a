package com.ct.rantu.account.core.env;

import android.app.Activity;
import android.os.Bundle;

import com.ct.rantu.account.core.LoginCallback;

/**
 * Supplies the current activity and handles actions or result bundles for login.
 */
public interface ActivityHost {

    Activity getActivity();

    public void startAction(String actionId, Bundle bundle);

    public void handleBundle(Bundle bundle, LoginCallback callback);

}
