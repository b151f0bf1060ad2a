/*
 * Hosts the UC login page, which holds an SMS form and a password form and shows one at a time.
 * initViews connects each form to its presenter through one shared LoginResultListener, switches
 * the window to pan mode for the keyboard and adds a layout listener. onDestroy returns
 * resultBundle as the page result, restores the saved input mode and removes that listener.
 * LogoAnimHandler plays the logo reset or shrink animation for each message it receives and
 * remembers the last message code.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.account.adapter.accounts.uc.login.SmsLoginPresenterImpl;
import com.ct.rantu.account.adapter.accounts.uc.login.UcLoginPresenter;
import com.ct.rantu.account.adapter.accounts.uc.widget.LogoImgWrapper;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;
import com.ct.rantu.platformadapter.gundam.PageTagAnnotation;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

@PageTagAnnotation(tag = "ucdl")
public class UCAccountLoginFragment extends SimpleFragment implements View.OnClickListener {
    private static final String TAG = "UCAccountLoginFragment";
    private static final int LOGO_SCALE = 85;
    /**
     * Message codes for LogoAnimHandler; MSG_RESET_LOGO is also its starting state.
     */
    static final int MSG_RESET_LOGO = 1;
    static final int MSG_SCALE_LOGO = 2;
    private static final int LOGO_ANIM_DURATION = 200;
    private int savedSoftInputMode;
    private SMSCodeLoginView smsLoginView;
    private PwdLoginView pwdLoginView;
    private View currentLoginView;
    private TextView switchButton;
    ViewGroup rootView;
    LogoImgWrapper logoView;
    /**
     * Starts as the cancel bundle; whatever it holds when onDestroy runs becomes the page result.
     */
    Bundle resultBundle = LoginCallbackConverter.cancelBundle();
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment.
     */
    LogoAnimHandler handler = new LogoAnimHandler();
    private LoginCallback loginCallback = new LoginResultListener(this);
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardVisibilityListener(this);

    public void initViews() {
        rootView = getRootLayout();
        smsLoginView = (SMSCodeLoginView) findViewById(R.id.vg_sms_login);
        pwdLoginView = (PwdLoginView) findViewById(R.id.vg_pwd_login);
        logoView = (LogoImgWrapper) findViewById(R.id.img_uc_logo);
        logoView.setImageResource(R.raw.login_uc_page_logo);
        SmsLoginPresenterImpl smsPresenter = new SmsLoginPresenterImpl(smsLoginView, loginCallback);
        smsLoginView.setPresenter(smsPresenter);
        UcLoginPresenter pwdPresenter = new UcLoginPresenter(pwdLoginView, loginCallback);
        pwdLoginView.setPresenter(pwdPresenter);
        // This must match the form the layout shows first, because toggleLoginMode decides by this
        // field.
        currentLoginView = smsLoginView;
        switchButton = (TextView) findViewById(R.id.btn_switch);
        switchButton.setOnClickListener(this);
        // Saved before switching to pan mode so that onDestroy can restore it.
        savedSoftInputMode = getHostActivity().getWindow().getAttributes().softInputMode;
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Removed again in onDestroy; onDestroy also relies on rootView having been set here.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setLeftSlot1(R.drawable.xnav_btn_back_dark_normal_selector);
        toolbar.setTitle(getContext().getResources().getString(R.string.uc_login_title));
        toolbar.setTitleTextColorRes(R.color.color_333);
        toolbar.setActionListener(new LoginToolbarClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_switch:
                toggleLoginMode();
                break;
        }
    }

    private void toggleLoginMode() {
        // The hidden form is made INVISIBLE rather than GONE, so both forms keep their space in
        // the layout.
        if (currentLoginView == smsLoginView) {
            smsLoginView.setVisibility(View.INVISIBLE);
            pwdLoginView.setVisibility(View.VISIBLE);
            currentLoginView = pwdLoginView;
            // The label names the mode a click would switch to; in password mode it shows the SMS
            // entrance.
            switchButton.setText(R.string.sms_login_entrance);
        } else {
            smsLoginView.setVisibility(View.VISIBLE);
            pwdLoginView.setVisibility(View.INVISIBLE);
            currentLoginView = smsLoginView;
            switchButton.setText(R.string.pwd_login_entrance);
        }
    }

    public int getLayoutId() {
        return R.layout.uc_login;
    }

    void finishLogin() {
        popFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result is set on every destroy, including when the user leaves without logging in.
        setResultBundle(resultBundle);
        LogDelegate.info(TAG, "onDestroy setResultBundle");
        getHostActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
    }

    static class LogoAnimHandler extends Handler {
        /**
         * Code of the last message handled; it starts as reset.
         */
        private int state = MSG_RESET_LOGO;

        private LogoAnimHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // The code is stored before the switch, so an unknown code is remembered but plays no
            // animation.
            state = msg.what;
            // msg.obj must be the View to animate, and its context is used to load the animator.
            View view = (View) msg.obj;
            Context context = view.getContext();

            switch (state) {
                case MSG_RESET_LOGO:
                    playLogoAnimation(context, view, true);
                    break;
                case MSG_SCALE_LOGO:
                    playLogoAnimation(context, view, false);
                    break;
            }

        }


        /**
         * True when the last handled message had this code; for example, isState(MSG_SCALE_LOGO)
         * stays true after a scale message until a reset arrives.
         */
        public boolean isState(int state) {
            return this.state == state;
        }

        public void playLogoAnimation(Context context, View view, boolean reset) {

            // Each call inflates a new set and starts it without stopping any animation still
            // running on the view.
            AnimatorSet set = reset ? (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.logo_animator_reset) : (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.logo_animator_scale_small);
            set.setTarget(view);
            set.start();
        }
    }


}
