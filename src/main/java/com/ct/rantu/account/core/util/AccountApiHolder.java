package com.ct.rantu.account.core.util;

import com.ct.rantu.account.core.env.EventTracker;

public class AccountApiHolder {

    private static EventTracker api;

    public static void setApi(EventTracker api) {
        AccountApiHolder.api = api;
    }

    /**
     * api is not null-checked, so setApi must run first. extras are passed on as an array.
     */
    public static void login(String action, String field, String from, boolean status, String... extras) {
        api.trackEvent(action, field, from, status, extras);
    }
}
