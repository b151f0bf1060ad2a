/*
 * Adapts the account module's Logger interface to the shared log utility. It forwards info, warn
 * and error at the matching level, with the module TAG and the caller's class tag placed in front
 * of the message.
 */
package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.env.Logger;

/**
 * Prefixes every message as "Noah_Account_Module> <classTag>> <msgs>", so all account-module
 * lines share one searchable tag.
 */
public class AccountLogger implements Logger{

    public static final boolean DEBUG = false;

    /**
     * This prefix sits in front of every classTag, so a single filter on it catches the module's
     * info, warn and error lines alike.
     */
    public static final String TAG = "Noah_Account_Module";

    @Override
    public void info(String classTag, String msgs) {

        com.baymax.commonlibrary.util.log.LogUtil.info(TAG + "> " + classTag + "> " + msgs);

    }

    @Override
    public void warn(String classTag, String msgs) {
        com.baymax.commonlibrary.util.log.LogUtil.warn(TAG + "> " + classTag + "> " + msgs);
    }

    @Override
    public void error(String classTag, String msgs) {
        com.baymax.commonlibrary.util.log.LogUtil.error(TAG + "> " + classTag + "> " + msgs);
    }
}
