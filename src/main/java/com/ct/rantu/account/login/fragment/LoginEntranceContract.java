/*
 * Declares the contract between the login entrance page and its presenter: the view the fragment
 * implements, the listener through which a tapped method reaches the presenter, and a read-only
 * value type for one login method. The presenter builds LoginMethod items from account type ids
 * and passes them to showLoginMethods, and the fragment hands a tapped item back through
 * onMethodSelected.
 */
package com.ct.rantu.account.login.fragment;

import android.os.Bundle;

import com.ct.rantu.libraries.mvp.base.BaseModel;
import com.ct.rantu.libraries.mvp.contract.IView;

import java.util.ArrayList;
import java.util.List;

public interface LoginEntranceContract {

    interface LoginEntranceView extends IView {

        void showLoginMethods(List<LoginMethod> methods);

        void showToast(String message);

        void finishWithResult(Bundle bundle);

        void showLoading();

        void hideLoading();

        void openWebPage(String url);

        /**
         * Returns the account type ids the page was opened with; the presenter treats null as an
         * empty list.
         */
        ArrayList<String> getAccountTypes();
    }

    interface LoginMethodListener {
        void onMethodSelected(LoginMethod method);
    }

    interface LoginEntrancePresenter extends BaseModel {
    }

    class LoginMethod {
        private String methodId;
        private int iconRes;
        private CharSequence label;

        public LoginMethod(String methodId, CharSequence label, int iconRes) {
            this.methodId = methodId;
            this.label = label;
            this.iconRes = iconRes;
        }

        public String getId() {
            return methodId;
        }

        public CharSequence getLabel() {
            return label;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
