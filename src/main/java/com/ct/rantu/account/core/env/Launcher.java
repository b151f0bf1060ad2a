package com.ct.rantu.account.core.env;

import android.content.Context;

/**
 * Starts a package for result, using the given request code.
 */
public interface Launcher {

    public void launch(Context context, String packageName, int requestCode);

}
