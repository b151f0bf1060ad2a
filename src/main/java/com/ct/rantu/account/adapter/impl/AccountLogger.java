package com.ct.rantu.account.adapter.impl;

import com.ct.rantu.account.core.env.Logger;

/**
 * Prefixes every message as "Noah_Account_Module> <class_tag>> <msgs>", so all account-module
 * lines share one searchable tag.
 */
public class AccountLogger implements Logger{

    public static final boolean DEBUG = false;

    public static final String TAG = "Noah_Account_Module";

    @Override
    public void info(String class_tag, String msgs) {

        // An empty argument array is passed because the message is already fully concatenated.
        com.baymax.commonlibrary.util.log.LogUtil.info("Noah_Account_Module> " + class_tag + "> " + msgs, new Object[0]);

    }

    @Override
    public void warn(String class_tag, String msgs) {
        com.baymax.commonlibrary.util.log.LogUtil.warn("Noah_Account_Module> " + class_tag + "> " + msgs, new Object[0]);
    }

    @Override
    public void error(String class_tag, String msgs) {
        com.baymax.commonlibrary.util.log.LogUtil.error("Noah_Account_Module> " + class_tag + "> " + msgs, new Object[0]);
    }
}
