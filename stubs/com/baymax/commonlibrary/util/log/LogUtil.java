// Stand-in for the common library's log utility: writes to android.util.Log.
package com.baymax.commonlibrary.util.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object[] args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
