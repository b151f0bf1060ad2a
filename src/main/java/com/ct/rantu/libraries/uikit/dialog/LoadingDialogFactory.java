/*
 * Builds a new LoadingDialog for the given activity on every call; nothing is cached.
 */
package com.ct.rantu.libraries.uikit.dialog;

import android.support.v4.app.FragmentActivity;

import com.aligame.uikit.widget.dialog.LoadingDialog;

public class LoadingDialogFactory {

    public static LoadingDialog create(FragmentActivity activity) {
        return new LoadingDialog(activity);
    }
}
