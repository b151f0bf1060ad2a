// Stand-in for the share SDK's entry point: receives activity results; shares here report when their app starts.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Nothing waits for a result: ShareAction reports as soon as the app's intent is started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
