/*
 * Presenter for the login entrance page: on attach it turns the account type ids into sorted
 * LoginMethod buttons and reads the forbidden types and a redirect URL from dynamic config. A
 * tapped method either starts that login, shows a not-installed toast, or opens the redirect page
 * when the type is forbidden or LoginEngine has no login for it. The login reports back through
 * onSuccess, onFailed and onCancelled; success then runs a profile summary check whose outcome
 * reaches SummaryCheckCallback, possibly after the profile completion page. SummaryCheckCallback
 * closes the page on success and routes failure and cancel back into this presenter's onFailed and
 * onCancelled.
 */
package com.ct.rantu.account.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.genericframework.tools.BundleBuilder;

import com.baymax.commonlibrary.util.JsonUtil;
import com.ct.rantu.R;
import com.ct.rantu.account.adapter.intercept.LoginTypeResolver;
import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.EventTrackerHolder;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.libraries.dynamicconfig.DynamicConfigManager;
import com.ct.rantu.libraries.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainLoginEntrancePresenter extends BasePresenter<LoginEntranceContract.LoginEntranceView, LoginEntranceContract.LoginEntrancePresenter> implements LoginCallback, LoginEntranceContract.LoginMethodListener {

    private static final String TAG = "MainLoginEntrancePresenter";


    @Override
    public void attachView(LoginEntranceContract.LoginEntranceView view) {
        super.attachView(view);
        ArrayList<String> typeList = attachedView.getAccountTypes();
        // The config value is parsed as JSON with an "accounts" array of forbidden type ids and an
        // "err_redirect_url" string; both are kept for onMethodSelected.
        String forbiddenAccountsJson = DynamicConfigManager.getInstance().getString("account_login_forbidden_types");
        JSONObject forbiddenAccountsObj = JsonUtil.parseObject(forbiddenAccountsJson);
        this.forbiddenAccounts = JsonUtil.optJSONArray(forbiddenAccountsObj, "accounts");
        this.errRedirectUrl = JsonUtil.optString(forbiddenAccountsObj, "err_redirect_url");
        // A null type list counts as empty, producing an empty button list.
        int count = typeList != null ? typeList.size() : 0;
        List<LoginEntranceContract.LoginMethod> methods = new ArrayList<>(count);
        for(int i = 0; i < count; i++) {
            // Ids other than "uc", "wechat" and "qq" give null from createLoginMethod and are
            // dropped; a repeated id is kept and gives a second button.
            LoginEntranceContract.LoginMethod method = createLoginMethod(typeList.get(i));
            if(method != null) {
                methods.add(method);
            }
        }
        // Sorted by position in LOGIN_TYPE_ORDER instead of argument order; for example ["qq",
        // "uc"] is shown as uc then qq.
        Collections.sort(methods, new LoginMethodComparator());
        view.showLoginMethods(methods);

    }

    @Override
    public void onMethodSelected(LoginEntranceContract.LoginMethod method) {
        // The framework's current activity, not the fragment, is what the AccountLogin receives
        // for the installed check and the login call.
        Activity activity = FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();
        AccountLogin login = LoginEngine.getAccount(method.getId());
        // A missing AccountLogin for the id and a forbidden type both lead to the redirect page in
        // the else branch.
        if (login != null && isLoginTypeAllowed(login.getLoginType())) {
            boolean installed = login.isAppInstalled(activity);
            // Tracked as isLoginValid: "true" when the app is installed and the login was started,
            // "false" otherwise.
            String result = "false";
            if (installed) {
                result = "true";
                //包括第三方的登录方式
                if(login.getLoginType() != "uc") {
                    attachedView.showLoading();
                }
                // Results come back through this presenter's onSuccess, onFailed and onCancelled.
                login.login(activity, this);
            } else {
                Context context = attachedView.getContext();
                // The toast names the method by its label, filled into the login_sdk_not_installed
                // format string.
                Toast.makeText(context, context.getString(R.string.login_sdk_not_installed, method.getLabel()), Toast.LENGTH_LONG).show();
            }
            // Tracked for every known, allowed type whether or not its app is installed; the
            // redirect branch tracks nothing.
            EventTrackerHolder.trackEvent("btn_login", null, null, true, "loginmethod", login.getLoginType(), "isLoginValid", result);
        } else {
            // Opens errRedirectUrl as read from the config in attachView.
            attachedView.openWebPage(errRedirectUrl);
        }
    }

    /**
     * Forbidden type ids from config; null or empty means every type is allowed.
     */
    private JSONArray forbiddenAccounts;

    /**
     * Linear scan with exact, case-sensitive matching; with ["qq"] configured, "qq" returns false
     * and "wechat" returns true.
     */
    private boolean isLoginTypeAllowed(String type) {
        int forbiddenAccountsSize = forbiddenAccounts != null ? forbiddenAccounts.length() : 0;
        if(forbiddenAccountsSize == 0) {
            return true;
        }
        for (int i = 0; i < forbiddenAccountsSize; i++) {
            String account = JsonUtil.optStringAt(forbiddenAccounts, i);
            if(account.equals(type)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps a type id to its label and icon; for any other id labelRes stays -1, fails the labelRes
     * > 0 test and null is returned so the caller skips it.
     */
    private LoginEntranceContract.LoginMethod createLoginMethod(String type) {
        int labelRes = -1;
        int iconRes = -1;
        Context context = attachedView.getContext();
        if ("uc".equals(type)) {
            labelRes = R.string.entrance_display_name_uc;
            iconRes = R.raw.account_login_uc_bt;
        } else if ("wechat".equals(type)) {
            labelRes = R.string.entrance_display_name_wechat;
            iconRes = R.raw.account_login_weixin_bt;
        } else if ("qq".equals(type)) {
            labelRes = R.string.entrance_display_name_qq;
            iconRes = R.raw.account_login_qq_bt;
        }
        return (labelRes > 0) ? new LoginEntranceContract.LoginMethod(type, context.getResources().getString(labelRes), iconRes) : null;
    }

    /**
     * Display order used by LoginMethodComparator; a type not listed gets position 0 and so sorts
     * with "uc".
     */
    private static final String[] LOGIN_TYPE_ORDER = {"uc", "wechat", "qq"};

    /**
     * Returns the difference of the two ids' indexes in LOGIN_TYPE_ORDER; for "wechat" against
     * "qq" that is 1 - 2 = -1, so wechat comes first.
     */
    private class LoginMethodComparator implements Comparator<LoginEntranceContract.LoginMethod> {

        @Override
        public int compare(LoginEntranceContract.LoginMethod o1, LoginEntranceContract.LoginMethod o2) {
            String type1 = o1.getId();
            String type2 = o2.getId();
            int count = LOGIN_TYPE_ORDER.length;
            int order1 = 0;
            int order2 = 0;
            for(int i = 0; i < count; i++) {
                if(LOGIN_TYPE_ORDER[i].equals(type1)) {
                    order1 = i;
                } else if(LOGIN_TYPE_ORDER[i].equals(type2)){
                    order2 = i;
                }
            }
            return order1 - order2;
        }
    }


    @Override
    public void onCreate() {

    }

    /**
     * Redirect page address set in attachView and opened from onMethodSelected when a type is not
     * allowed or has no login.
     */
    private String errRedirectUrl;

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        // A finished login is not final yet: the summary check decides whether the page closes,
        // the profile page opens or the login fails, and loading stays visible until
        // SummaryCheckCallback or ProfileCheckListener hides it.
        LogDelegate.info(TAG, "onLoginSuccess begin check user summary");
        checkUserSummary(loginInfo, new SummaryCheckCallback(this));
    }

    @Override
    public void onFailed(String message, int code) {
        // Hides loading, then toasts the message as given; nothing closes the page, so another
        // method can be tried.
        attachedView.hideLoading();
        attachedView.showToast(message);
    }

    @Override
    public void onCancelled() {
        attachedView.hideLoading();
        // Cancels from the login itself and, through SummaryCheckCallback, from the profile page
        // all end here with the same login_cancelled toast.
        attachedView.showToast(attachedView.getContext().getString(R.string.login_cancelled));
    }

    /**
     * Sends uid, ast and fromType under "user_PROFILE_CHECK_SUMMARY"; summaryCallback is the
     * SummaryCheckCallback built in onSuccess.
     */
    private void checkUserSummary(LoginInfo loginInfo, LoginCallback summaryCallback) {
        // The reply goes to ProfileCheckListener, which either completes, fails, or sends
        // the user to completing the profile.
        FrameworkFacade.getInstance().getEnvironment().sendMessageForResult("user_PROFILE_CHECK_SUMMARY",
                new BundleBuilder().putLong("uid", loginInfo.ucid)
                        .putString("ast", loginInfo.getAst())
                        .putInt("fromType", LoginTypeResolver.getLoginType(loginInfo))
                        .create(), new ProfileCheckListener(this, summaryCallback, loginInfo));
    }



    /**
     * Opens the profile page with the login info and fromType added. Its result is handled by
     * ProfileCompleteListener.
     */
    final void completeProfile(LoginInfo loginInfo, LoginCallback registerCallback) {
        Bundle bundle = loginInfo.toBundle();
        // fromType is computed the same way as in checkUserSummary, so both requests describe the
        // login alike.
        bundle.putInt("fromType", LoginTypeResolver.getLoginType(loginInfo));
        // The page is named by its class name string; registerCallback later receives the outcome
        // through ProfileCompleteListener.
        FrameworkFacade.getInstance().getEnvironment().startFragmentForResult("com.ct.rantu.user.profile.fragment.ProfileCompleteFragment", bundle, new ProfileCompleteListener(registerCallback, loginInfo));
    }

    /**
     * Handles the summary reply: result true means the profile is complete, false with error_code
     * 0 means it needs completing, and any other code is a failure.
     */
    static class ProfileCheckListener extends IResultListener {
        final MainLoginEntrancePresenter presenter;
        final LoginCallback summaryCallback;
        final LoginInfo loginInfo;

        ProfileCheckListener(MainLoginEntrancePresenter presenter, LoginCallback summaryCallback, LoginInfo loginInfo) {
            this.presenter = presenter;
            this.summaryCallback = summaryCallback;
            this.loginInfo = loginInfo;

        }

        @Override
        public void onResult(Bundle bundle) {
            // A missing "result" key reads as false and so goes down the error path.
            boolean result = bundle.getBoolean("result");
            LogDelegate.info("MainLoginEntrancePresenter", "checkUserSummaryComplete isComplete:"
                    + result);
            if(result) {
                summaryCallback.onSuccess(loginInfo);
            } else {
                int errCode = bundle.getInt("error_code");
                String errMsg = bundle.getString("error_msg");
                LogDelegate.info("MainLoginEntrancePresenter", "checkUserSummaryComplete " +
                        "isComplete:" + result + " , msg:" + errMsg + ", code:" + errCode);
                // Loading is hidden before the profile page opens, because the login is paused
                // until that page returns.
                if(errCode == 0) {
                    this.presenter.attachedView.hideLoading();
                    presenter.completeProfile(loginInfo, summaryCallback);
                } else {
                    // With SummaryCheckCallback as the callback, this ends in the presenter's
                    // onFailed, which toasts errMsg.
                    summaryCallback.onFailed(errMsg, errCode);
                }
            }
        }
    }

    /**
     * Turns the profile page's result into a LoginCallback call; it reads "errorCode" and
     * "errorMessage", not the "error_code" and "error_msg" keys of the summary reply. Example:
     * errorCode -1 is a cancel, errorCode 5 a failure.
     */
    static class ProfileCompleteListener extends IResultListener {

        final LoginCallback registerCallback;
        final LoginInfo loginInfo;

        ProfileCompleteListener(LoginCallback registerCallback, LoginInfo loginInfo) {
            this.registerCallback = registerCallback;
            this.loginInfo = loginInfo;

        }

        @Override
        public void onResult(Bundle bundle) {
            // A null bundle is reported as a cancel through onCancelled, as is a negative error code
            // below.
            if(bundle == null) {
                registerCallback.onCancelled();
            } else if(bundle.getBoolean("result")) {
                registerCallback.onSuccess(loginInfo);
                // registersuc is tracked after onSuccess has run, under the login info's
                // accountType.
                EventTrackerHolder.trackEvent("registersuc", null, null, false, "loginmethod", loginInfo.accountType);
            } else {
                // A missing errorCode reads as 0, so it counts as a failure, not a cancel.
                int errCode = bundle.getInt("errorCode");
                if(errCode < 0) {
                    registerCallback.onCancelled();
                } else {
                    String errMsg = bundle.getString("errorMessage");
                    registerCallback.onFailed(errMsg, errCode);
                }
            }
        }
    }
}
