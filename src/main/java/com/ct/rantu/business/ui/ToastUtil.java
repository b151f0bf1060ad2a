/*
 * Shows a short toast through the framework's application context, so callers need no activity.
 */
package com.ct.rantu.business.ui;

import android.widget.Toast;

import cn.ninegame.genericframework.basic.FrameworkFacade;

/**
 * Toast 工具
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(FrameworkFacade.getInstance().getEnvironment().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
