/*
 * Presenter for username and password login. It forwards every login field unchanged to the
 * model's loginWithPassword. The PasswordLoginCallback it creates reports success to the stored
 * LoginCallback and failure to the view.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

/**
 * 用户名密码登录.
 *
 */
public class UcLoginPresenter extends LoginPresenter implements LoginContract.LoginPresenter {
    /**
     * Package-visible so PasswordLoginCallback can read it; when it is null, success is not
     * reported.
     */
    com.ct.rantu.account.core.LoginCallback callback;
    private LoginContract.LoginView view;

    public UcLoginPresenter(LoginContract.LoginView view, com.ct.rantu.account.core.LoginCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    public LoginContract.LoginView getView() {
        return view;
    }

    @Override
    public void login(String captchaCode, String captchaId, String riskChallengeData, int riskChallengeType, String riskDatagram, String name, String password) {
        getModel().loginWithPassword(captchaCode, captchaId, riskChallengeData, riskChallengeType, riskDatagram, name, password, new PasswordLoginCallback(this));
    }


}
