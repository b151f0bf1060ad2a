/*
 * Static bridge that forwards login requests, activity lookups and notifications to one shared
 * ActivityHost. setHost must run before the other methods, because they call host directly.
 */
package com.ct.rantu.account.core.util;

import android.app.Activity;
import android.os.Bundle;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.env.ActivityHost;

public class AccountHostBridge {

    /**
     * Shared by every caller, so a later setHost replaces the host for all later calls.
     */
    private static ActivityHost host;

    public static void setHost(ActivityHost host) {
        AccountHostBridge.host = host;
    }

    public static void dispatchLogin(Bundle bundle, LoginCallback callback) {
        host.startLogin(bundle, callback);
    }

    public static Activity getActivity() {
        return host.getActivity();
    }

    public static void sendNotification(String name, Bundle bundle) {
        host.sendNotification(name, bundle);
    }
}
