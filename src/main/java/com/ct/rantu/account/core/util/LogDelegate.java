/*
 * Holds one process-wide Logger set through setLogger and forwards info, warn and error messages
 * to it. Until a logger is set, or after it is set to null, messages are silently dropped.
 */
package com.ct.rantu.account.core.util;

import com.ct.rantu.account.core.env.Logger;

/**
 * 日志代理
 */
public class LogDelegate {

    private static Logger logger;

    public static void setLogger(Logger logger) {
        LogDelegate.logger = logger;
    }

    public static void info(String category, String message) {
        if (logger != null) {
            logger.info(category, message);
        }
    }

    public static void warn(String category, String message) {
        if (logger != null) {
            logger.warn(category, message);
        }
    }

    public static void error(String category, String message) {
        if (logger != null) {
            logger.error(category, message);
        }
    }
}
