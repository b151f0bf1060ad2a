/*
 * Receives tagged log messages at info, warn and error level.
 */
package com.ct.rantu.account.core.env;

public interface Logger {

    public void info(String tag, String msg);

    public void warn(String tag, String msg);

    public void error(String tag, String msg);
}
