/*
 * Turns captcha result codes into a dialog asking the user to type a captcha. handleCaptchaError
 * is the entry point: for either CaptchaCodes value it shows the dialog and returns true; for any
 * other code it returns false and leaves the error to the caller. The dialog decodes the Base64
 * image into the captcha view, opens the keyboard on the input field and passes the typed code to
 * a CaptchaCallback through CaptchaDialogListener. The image's click listener and the confirm
 * listener share one CaptchaInfo, so a captchaId changed by one is seen by the other.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ninegame.genericframework.basic.FrameworkFacade;

import com.aligame.uikit.util.KeyboardUtil;
import com.baymax.commonlibrary.codec.Base64Codec;
import com.baymax.commonlibrary.codec.CodecException;
import com.ct.rantu.R;
import com.ct.rantu.account.core.util.LogDelegate;

import java.io.ByteArrayInputStream;

public class CaptchaErrorHandler {

    private static final String TAG = "CaptchaErrorHandler";

    /**
     * Passed on through this handler to CaptchaClickListener when the captcha image is clicked.
     */
    LoginPresenter presenter;

    public CaptchaErrorHandler(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /*
     * 处理验证码，返回值为是否已经处理
     */
    public boolean handleCaptchaError(Context context, int resultCode, String msg,
                                      String captchaId, String captchaImage, CaptchaCallback callback) {
        // handled is true even when showCaptchaDialog returns early on an empty id or image, so
        // the caller counts the error as dealt with although no dialog opened.
        boolean handled = false;
        switch (resultCode) {
            case CaptchaCodes.CODE_CAPTCHA_REQUIRED:
            case CaptchaCodes.CODE_CAPTCHA_INVALID:
                showCaptchaDialog(context, captchaId, captchaImage, callback);
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }

    private void showCaptchaDialog(Context context, String captchaId, String captchaImage, CaptchaCallback callback) {
        // The dialog needs both values; if either is null or empty, nothing is shown.
        if (TextUtils.isEmpty(captchaId) || TextUtils.isEmpty(captchaImage)) {
            return;
        }
        final CaptchaInfo captchaInfo = new CaptchaInfo(captchaId);
        try {
            // captchaImage is Base64-encoded; if decoding fails, the error is logged
            // and no dialog appears.
            BitmapDrawable captchaDrawable = new BitmapDrawable(context.getResources(), new ByteArrayInputStream(Base64Codec.decode(captchaImage)));
            // The dialog is built on the framework's current activity, while the layout and
            // strings come from the given context.
            final Activity activity = FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();
            View inputContentView = LayoutInflater.from(context).inflate(R.layout.account_login_captcha_content, null);
            final TextView captchaTextView = (TextView) inputContentView.findViewById(R.id.captcha);
            final EditText captchaEditText = (EditText) inputContentView.findViewById(R.id.et_captcha);
            new AlertDialog.Builder(activity)
                    .setTitle(context.getString(R.string.login_captcha_view_title))
                    .setView(inputContentView)
                    .setNegativeButton(context.getString(R.string.cancel), null)
                    .setPositiveButton(context.getString(R.string.verify),
                            new CaptchaDialogListener(captchaEditText, callback, captchaInfo)).show();
            // Focus and keyboard are requested after show(), once the field is part of a visible
            // dialog.
            captchaEditText.requestFocus();
            KeyboardUtil.showKeyboard(context, captchaEditText);
            // The decoded image is drawn as the background of the captcha TextView, which also
            // takes the click.
            captchaTextView.setBackgroundDrawable(captchaDrawable);
            captchaTextView.setOnClickListener(new CaptchaClickListener(this, captchaInfo, context, captchaEditText, captchaTextView));
        } catch (CodecException e) {
            LogDelegate.error(TAG, "showGetSMSCodeFailed e:" + e);
        }
    }

    /**
     * Mutable holder for the captcha id, so listeners sharing one instance see an updated id.
     */
    public static class CaptchaInfo {
        public String captchaId;

        public CaptchaInfo(String captchaId) {
            this.captchaId = captchaId;
        }
    }

    /**
     * Receives the captcha id and the text the user typed in the dialog.
     */
    public interface CaptchaCallback {
        void onCaptchaInput(String captchaId, String captchaCode);
    }

}
