package com.ct.rantu.business.app;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.ninegame.genericframework.basic.FrameworkFacade;

/**
 * 应用信息
 */
public class AppInfo {

    /**
     * The application's version name from the package manager; "" when the package is not found.
     */
    public static String getVersionName() {
        // Reads the framework environment, so that environment must be initialised first.
        Context context = FrameworkFacade.getInstance().getEnvironment().getApplicationContext();
        try {
            // Flag 0 asks for no extra package data; only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
