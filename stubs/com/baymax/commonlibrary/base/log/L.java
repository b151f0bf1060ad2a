// Stand-in for the common library's short logger: writes to android.util.Log.
package com.baymax.commonlibrary.base.log;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /** Formats the message with String.format when arguments are given. */
    public static void debug(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
