package com.ct.rantu.account.core.util;

import com.ct.rantu.account.core.env.EventTracker;

/**
 * Static holder for the process-wide tracker. setTracker replaces it, null included.
 */
public class EventTrackerHolder {

    private static EventTracker tracker;

    public static void setTracker(EventTracker tracker) {
        EventTrackerHolder.tracker = tracker;
    }

    /**
     * tracker is not null-checked, so setTracker must run first. extras are passed on as an array.
     */
    public static void trackEvent(String action, String field, String from, boolean status, String... extras) {
        tracker.trackEvent(action, field, from, status, extras);
    }
}
