/*
 * Declares the contract for a login entry screen: the Model turns account-type strings into
 * LoginMethod entries, the View shows them as buttons along with waiting, error, cancel and
 * not-installed states, and the Presenter starts the screen and begins a login for a chosen
 * method.
 */
package com.ct.rantu.account.login.fragment;

import android.os.Bundle;

import com.aligame.mvp.core.IView;
import com.ct.rantu.libraries.mvp.base.MvpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录入口MVP
 */
public interface MainLoginEntranceContract {

    interface View extends IView {

        void close(Bundle result);

        ArrayList<String> getSpecifiedAccountTypes();

        void showLoginButton(List<LoginMethod> methodList);

        void showWaitingForLogin();

        void dismissWaitingForLogin();

        void showLoginError(String message);

        void showLoginCancelTips();

        void startWebViewPage(String url);

        void showNoInstallThirdPlatformTips(CharSequence text);
    }

    interface Presenter {

        void start();

        void startLogin(LoginMethod loginMethod);
    }

    interface Model extends MvpModel {

        /**
         * Given account-type strings, such as those from getSpecifiedAccountTypes, returns entries
         * the View can pass to showLoginButton.
         */
        List<LoginMethod> getLoginMethods(List<String> loginAccountTypeList);
    }

    /**
     * 登录入口按钮实体
     */
    final class LoginMethod {

        /**
         * 类型，登录方式，名字
         */
        String type;
        CharSequence label;

        /**
         * 图标资源
         */
        int iconResId;

        /**
         * Fields are package-private, so only code in this package can read them.
         */
        public LoginMethod(String type, CharSequence label, int iconResId) {
            this.type = type;
            this.label = label;
            this.iconResId = iconResId;
        }
    }

}
