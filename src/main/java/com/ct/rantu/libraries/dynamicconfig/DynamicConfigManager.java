/*
 * Lazily created singleton that reads string values from the private SharedPreferences file named
 * dynamic_config, through the framework's application context.
 */
package com.ct.rantu.libraries.dynamicconfig;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ninegame.genericframework.basic.FrameworkFacade;

/**
 * 动态配置：读取宿主配置同步写入的 "dynamic_config" SharedPreferences。
 */
public class DynamicConfigManager {

    private static final String PREFS_NAME = "dynamic_config";

    private static DynamicConfigManager instance;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DynamicConfigManager getInstance() {
        if (instance == null) {
            instance = new DynamicConfigManager();
        }
        return instance;
    }

    /**
     * Returns the stored value for key, or null when absent.
     */
    public String getString(String key) {
        // Context and preferences are looked up on every call, so reads need the framework
        // environment to be initialised.
        Context context = FrameworkFacade.getInstance().getEnvironment().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }
}
