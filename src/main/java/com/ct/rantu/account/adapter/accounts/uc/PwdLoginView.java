/*
 * Password login form for UC accounts. A click on the login button shows the loading indicator and
 * sends the trimmed account and password to UcLoginPresenter. When the presenter reports an error,
 * the error and any captcha data go to CaptchaErrorHandler, and a captcha answer resubmits the
 * form through PwdLoginCallback. setPresenter must be called before any click or error, because
 * both use the presenter or its helper.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aligame.uikit.widget.clearedittext.ClearEditText;
import com.ct.rantu.R;
import com.ct.rantu.account.adapter.accounts.uc.login.CaptchaErrorHandler;
import com.ct.rantu.account.adapter.accounts.uc.login.LoginContract;
import com.ct.rantu.account.adapter.accounts.uc.login.UcLoginPresenter;

/**
 * 密码登录视图。
 */
public class PwdLoginView extends LinearLayout implements View.OnClickListener, LoginContract.LoginView {
    private static final String TAG = "PwdLoginView";
    ClearEditText accountInput;
    ClearEditText pwdInput;
    TextView loginButton;
    private ImageView loadingView;
    private UcLoginPresenter presenter;
    private CaptchaErrorHandler pwdHelper;


    private com.aligame.uikit.widget.clearedittext.b_2.a clearListener = new PwdToastListener(this);
    private TextWatcher textWatcher = new PwdInputWatcher(this);


    public PwdLoginView(Context context) {
        super(context);
    }

    public PwdLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PwdLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPresenter(UcLoginPresenter presenter) {
        this.presenter = presenter;
        // The captcha helper is bound to the same presenter, so setting a new presenter also
        // replaces the helper.
        this.pwdHelper = new CaptchaErrorHandler(presenter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up after inflation, so the layout must provide these ids with these
        // view types.
        accountInput = (ClearEditText) findViewById(R.id.account_input);
        pwdInput = (ClearEditText) findViewById(R.id.pwd_input);
        loginButton = (TextView) findViewById(R.id.btn_pwd_login);
        loadingView = (ImageView) findViewById(R.id.loading_view);

        loginButton.setOnClickListener(this);
        // A single watcher serves both inputs.
        accountInput.addTextChangedListener(this.textWatcher);
        pwdInput.addTextChangedListener(this.textWatcher);
    }

    @Override
    public void onError(String errorMsg, int errorCode, Bundle extra) {

        String captchaId = extra != null ? extra.getString("captcha_id") : null;
        String captchaImage = extra != null ? extra.getString("captcha_image") : null;

        // The error and captcha data go to the helper together with PwdLoginCallback for
        // resubmitting; a null extra leaves the id and image null.
        pwdHelper.handleCaptchaError(this.getContext(), errorCode, errorMsg, captchaId, captchaImage, new PwdLoginCallback(this));

        // The toast shows after every error, and the button comes back so the user can try again.
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
        loadingView.setVisibility(GONE);
        loginButton.setVisibility(VISIBLE);
    }

    @Override
    public void onStart() {
        // The button is hidden while loading, so it cannot be clicked again until onError restores
        // it.
        loadingView.setVisibility(VISIBLE);
        loginButton.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pwd_login:
                submitLogin(null, null);
                break;
        }
    }

    /**
     * Shows loading before the request. Both inputs are trimmed and empty values are sent as they
     * are; the captcha code and id are null on a plain click.
     */
    final void submitLogin(String captchaCode, String captchaId) {
        onStart();
        String account = accountInput.getText().toString().trim();
        String password = pwdInput.getText().toString().trim();
        presenter.login(captchaCode, captchaId, null, 0, null, account, password);
    }

}
