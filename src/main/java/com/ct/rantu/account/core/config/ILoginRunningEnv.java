/*
 * Host environment hooks: the current activity, running a login with bundle parameters and a
 * callback, and local broadcasts.
 */
package com.ct.rantu.account.core.config;

import android.app.Activity;
import android.os.Bundle;

import com.ct.rantu.account.core.ILoginCallback;

public interface ILoginRunningEnv {
    Activity getEnvActivity();

    void loginInEnv(Bundle params, ILoginCallback callback);

    void sendLocalBroadcast(String action, Bundle extras);
}
