/*
 * SMS code login form. The get-code button sends the trimmed phone number to
 * SmsLoginPresenterImpl. The presenter then drives the form through the contract callbacks, which
 * switch the button, the loading indicator and the four code fields and set the requesting flag.
 * After onDismissed, focus moves to the first code field and a countdown starts, and the countdown
 * is cancelled when the view leaves the window. Errors go to CaptchaErrorHandler, and an entered
 * captcha resubmits through PhoneCaptchaListener. setPresenter must be called before any click,
 * error or detach, because all three use the presenter or its helper.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ct.rantu.R;
import com.ct.rantu.account.adapter.accounts.uc.login.CaptchaErrorHandler;
import com.ct.rantu.account.adapter.accounts.uc.login.SmsLoginContract;
import com.ct.rantu.account.adapter.accounts.uc.login.SmsLoginPresenterImpl;
import com.ct.rantu.account.adapter.accounts.uc.widget.MultiEditLayout;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * 短信登录视图
 */
public class SMSCodeLoginView extends LinearLayout implements View.OnClickListener,
        SmsLoginContract.SmsLoginView {
    private static final String TAG = "SMSCodeLoginView";
    static final int PHONE_LENGTH = 11;
    /**
     * Number of code entry fields created in onFinishInflate.
     */
    private static final int CODE_LENGTH = 4;
    SmsLoginPresenterImpl presenter;
    EditText phoneInput;
    MultiEditLayout codeInput;
    TextView getCodeButton;
    /**
     * Set to true by a code request or by a code entry stage, and cleared only by onCaptchaStart
     * and onError.
     */
    boolean requesting = false;
    private ImageView loadingView;
    private CaptchaErrorHandler presenterHelper;
    private MultiEditLayout.EditCompleteListener codeListener = new SmsCodeInputListener(this);
    private TextWatcher phoneWatcher = new PhoneInputWatcher(this);

    public SMSCodeLoginView(Context context) {
        super(context);
    }

    public SMSCodeLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMSCodeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPresenter(SmsLoginPresenterImpl presenter) {
        this.presenter = presenter;
        this.presenterHelper = new CaptchaErrorHandler(presenter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        phoneInput = (EditText) findViewById(R.id.phone_num_input);
        codeInput = (MultiEditLayout) findViewById(R.id.sms_code_input);
        // Creates CODE_LENGTH (4) entry fields and registers codeListener on them.
        codeInput.setupFields(CODE_LENGTH, codeListener);
        getCodeButton = (TextView) findViewById(R.id.btn_get_sms_code);
        loadingView = (ImageView) findViewById(R.id.loading_view);
        getCodeButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(phoneWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the countdown so it stops once the view is gone.
        presenter.cancelCountdown();
        LogDelegate.info(TAG, "onDetachedFromWindow SMSCodeLoginView");
    }

    @Override
    public void onStart() {
        // Only the label and visibility are reset; the enabled state and the loading indicator
        // stay as they were.
        getCodeButton.setVisibility(VISIBLE);
        getCodeButton.setText(R.string.get_sms_code);
    }

    @Override
    public void onSmsRequested() {
        // The button stays disabled until onCaptchaStart or onError enables it.
        getCodeButton.setEnabled(false);
        requesting = true;
    }

    @Override
    public void onPasswordLoginStart() {
        getCodeButton.setVisibility(VISIBLE);
        getCodeButton.setEnabled(false);
        loadingView.setVisibility(GONE);
        codeInput.setVisibility(VISIBLE);
        requesting = true;
    }

    @Override
    public void onDismissed() {
        // Focus is posted to run later on the UI thread instead of being taken at once.
        codeInput.post(new SmsCodeFocusRunnable(this));
        // The countdown reports to SmsCountdownListener, which holds this view.
        presenter.startCountdown(new SmsCountdownListener(this));
        requesting = true;
    }

    @Override
    public void onSmsCodeStart() {
        // The loading indicator replaces the button while the code is checked.
        getCodeButton.setVisibility(GONE);
        getCodeButton.setEnabled(false);
        loadingView.setVisibility(VISIBLE);
        codeInput.setVisibility(VISIBLE);
        requesting = true;
    }

    @Override
    public void onResultShown() {
        Toast.makeText(getContext(), R.string.login_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCaptchaStart() {
        getCodeButton.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        // Re-enables the button with the reget label and clears the code fields for a new attempt.
        getCodeButton.setEnabled(true);
        getCodeButton.setText(R.string.reget);
        codeInput.setVisibility(VISIBLE);
        codeInput.setText("");
        requesting = false;
    }

    @Override
    public void onError(String errorMsg, int errorCode, Bundle extra) {
        String captchaId = extra != null ? extra.getString("captcha_id") : null;
        String captchaImage = extra != null ? extra.getString("captcha_image") : null;
        // The captcha id is also given to PhoneCaptchaListener so the answer can be resubmitted
        // with it; a null extra leaves both values null.
        presenterHelper.handleCaptchaError(getContext(), errorCode, errorMsg, captchaId, captchaImage, new PhoneCaptchaListener(this, captchaId));

        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
        // The button is enabled again after every error, even when a captcha is being asked for.
        getCodeButton.setEnabled(true);
        requesting = false;
    }

    @Override
    public void onCancel() {
        // The button and indicator are restored, but the code fields and the enabled state are
        // left unchanged.
        getCodeButton.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        Toast.makeText(getContext(), R.string.sms_code_verify_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_sms_code:
                submitCode(null, null);
                break;
        }
    }

    final void submitCode(String captchaId, String captchaCode) {
        // The phone number is trimmed and sent without a length check here; the captcha id and code
        // are null on a plain click.
        String phoneNum = phoneInput.getText().toString().trim();
        // submitCode takes the id first, while the presenter takes the code first, so the two are
        // swapped here.
        presenter.requestSmsCode(phoneNum, captchaCode, captchaId, null, 0, null);
    }

}
