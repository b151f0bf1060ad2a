/*
 * Records a tracking event with an account type, a status flag and optional extra strings.
 */
package com.ct.rantu.account.core.env;

public interface EventTracker {

    public void trackEvent(String eventType, String accountType, String eventName, boolean hasStatus, String... extInfo);
}
