/*
 * For statuses 12 and 13 that carry both a captcha id and captcha data, turns the data into an
 * image and shows it in an alert dialog with an input field, on the framework's current activity.
 * The dialog's Verify button goes to CaptchaVerifyClickListener and taps on the image go to
 * CaptchaImageClickListener. Both get this handler and one shared CaptchaInfo, and the retry
 * listener goes to the Verify listener. The boolean result tells the caller whether the status was
 * taken over here.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.account.core.util.AccountLog;

import java.io.ByteArrayInputStream;

public final class CaptchaErrorHandler {
    UCLoginPresenter presenter;

    /**
     * Takes a captcha id and code for retrying the failed request; the handler passes it on to the
     * Verify button's listener.
     */
    public interface OnCaptchaRetryListener {
        void onRetry(String captchaId, String captchaCode);
    }

    public CaptchaErrorHandler(UCLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns true for statuses 12 and 13 whether or not a dialog appears, and false for any other
     * status, so a caller can fall back to its own error display on false; for example status 5
     * returns false at once.
     */
    public final boolean handleCaptchaError(final Context context, int status, String captchaId, String captchaData, final OnCaptchaRetryListener listener) {
        switch (status) {
            case 12:
            case 13:
                // These statuses count as handled even when no captcha dialog can be shown
                if (TextUtils.isEmpty(captchaId) || TextUtils.isEmpty(captchaData)) {
                    return true;
                } else {
                    // One mutable holder goes to both listeners, so each sees the same captcha id,
                    // including any change the other makes.
                    final CaptchaInfo captchaInfo = new CaptchaInfo(captchaId);
                    try {
                        BitmapDrawable captchaDrawable = new BitmapDrawable(context.getResources(), new ByteArrayInputStream(com.baymax.commonlibrary.b.b.bn(captchaData)));
                        // The dialog is attached to the framework's current activity; the passed
                        // context only supplies resources, strings and the layout inflater.
                        Activity currentActivity = cn.ninegame.genericframework.basic.i.iu().getEnvironment().getCurrentActivity();
                        View captchaView = LayoutInflater.from(context).inflate(R.layout.account_login_captcha_content, null);
                        TextView tvCaptcha = (TextView) captchaView.findViewById(R.id.captcha);
                        EditText etCaptcha = (EditText) captchaView.findViewById(R.id.et_captcha);
                        new AlertDialog.Builder(currentActivity).setTitle(context.getString(R.string.login_captcha_view_title)).setView(captchaView).setNegativeButton(context.getString(R.string.cancel), null).setPositiveButton(context.getString(R.string.verify), new CaptchaVerifyClickListener(this, etCaptcha, listener, captchaInfo)).show();
                        // Focus is requested after show() so the field is already in a visible
                        // window.
                        etCaptcha.requestFocus();
                        com.aligame.uikit.tool.e.a(context, etCaptcha);
                        // The image is set as the text view's background, so it is drawn to fill
                        // the view's bounds.
                        tvCaptcha.setBackgroundDrawable(captchaDrawable);
                        tvCaptcha.setOnClickListener(new CaptchaImageClickListener(this, captchaInfo, context, etCaptcha, tvCaptcha));
                        return true;
                    } catch (com.baymax.commonlibrary.b.c e) {
                        AccountLog.e("CaptchaErrorHandler", "showGetSMSCodeFailed e:" + e);
                        return true;
                    }
                }
        }
        return false;
    }

    /**
     * Mutable so every listener holding the same instance reads the current captcha id.
     */
    public static final class CaptchaInfo {
        public String captchaId;

        public CaptchaInfo(String captchaId) {
            this.captchaId = captchaId;
        }
    }
}
