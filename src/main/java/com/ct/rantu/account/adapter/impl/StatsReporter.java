/*
 * Builds one stat event per call, with action login plus the given page, module and type. It
 * optionally marks the event built-in, attaches the extra values, and commits it.
 */
package com.ct.rantu.account.adapter.impl;

import android.text.TextUtils;

import com.baymax.commonlibrary.util.stat.Stat;
import com.baymax.commonlibrary.util.stat.StatEvent;
import com.ct.rantu.account.core.env.EventTracker;

/**
 * 统计日志的收集上报单独放至适配层
 */
public class StatsReporter implements EventTracker {

    public static final String EVENT_LOGIN = "login";

    public StatsReporter() {
    }

    @Override
    public void trackEvent(String page, String module, String type, boolean isBuiltIn, String... values) {

        // Every event from this reporter shares the EVENT_LOGIN action; only page, module, type
        // and the extra pairs differ.
        StatEvent extension = Stat.create(page).action(EVENT_LOGIN).module(module).type(type);
        if (isBuiltIn) {
            extension.markBuiltIn();
        }
        int size;
        if (values != null && (size = values.length) > 0) {

            // values is read as key, value pairs: ("a","1","b","2") puts a=1 and b=2.
            for (int i = 0; i < size; i+= 2) {
                String key = values[i];
                String value = values[i + 1];

                // A pair with a null or empty key is skipped, but its value still uses up its
                // slot.
                if (!TextUtils.isEmpty(key)) {

                    extension.put(key, value);
                }
            }
        }
        extension.commit();
    }
}
