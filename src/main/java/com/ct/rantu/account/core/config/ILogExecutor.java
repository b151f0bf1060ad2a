/*
 * Logging sink with debug, error and warning levels, each taking a tag and message.
 */
package com.ct.rantu.account.core.config;

public interface ILogExecutor {
    void d(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message);
}
