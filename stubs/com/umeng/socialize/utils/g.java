// Stand-in for the share SDK's file helper: the Uri of a local file path.
package com.umeng.socialize.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class g {
    public static Uri b(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
