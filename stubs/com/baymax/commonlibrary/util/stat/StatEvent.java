// Stand-in for the common library's statistics event: collects fields and writes them to android.util.Log (tag "Stat") on commit.
package com.baymax.commonlibrary.util.stat;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatEvent {
    private final String page;
    private String action;
    private String module;
    private String type;
    private boolean builtIn;
    private final Map<String, String> values = new LinkedHashMap<>();

    StatEvent(String page) {
        this.page = page;
    }

    public StatEvent action(String action) {
        this.action = action;
        return this;
    }

    public StatEvent module(String module) {
        this.module = module;
        return this;
    }

    public StatEvent type(String type) {
        this.type = type;
        return this;
    }

    public StatEvent markBuiltIn() {
        this.builtIn = true;
        return this;
    }

    public StatEvent put(String key, String value) {
        values.put(key, value);
        return this;
    }

    /** Writes e.g. "page=p action=login module=m type=t builtIn=false {uid=7}". */
    public void commit() {
        Log.i("Stat", "page=" + page + " action=" + action + " module=" + module + " type=" + type
                + " builtIn=" + builtIn + " " + values);
    }
}
