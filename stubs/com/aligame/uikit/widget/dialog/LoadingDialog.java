// Stand-in for the uikit loading dialog: a plain Dialog that shows a spinning ProgressBar.
package com.aligame.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
