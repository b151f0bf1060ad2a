/*
 * Test page with one button per account session call: logging in, reading login info, checking
 * login state, reading the ast, logging out and running code on login. Each button writes its
 * outcome into resultView, green for success, red for failure and black for plain values. Calls
 * that answer later get small listener or runnable classes holding this fragment, which write to
 * resultView when they are called.
 */
package com.ct.rantu.account.login.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.business.modules.account.AccountSession;
import com.ct.rantu.business.modules.account.model.AccountInfo;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

public class TestAccountFragment extends SimpleFragment implements View.OnClickListener {

    /**
     * Package-visible so the test listener and runnable classes can write their results into it.
     */
    TextView resultView;

    private Button pwdLoginButton;
    private Button loginInfoButton;
    private Button astButton;
    private Button logoutButton;
    private Button isLoginButton;
    private Button invokeOnLoginButton;


    public int getLayoutId() {
        return R.layout.test_main;
    }

    public void initViews() {

        View root = getContentView();
        pwdLoginButton = (Button) root.findViewById(R.id.btn_pwd_login);
        loginInfoButton = (Button) root.findViewById(R.id.btn_get_login_info);
        astButton = (Button) root.findViewById(R.id.btn_getAST);
        logoutButton = (Button) root.findViewById(R.id.btn_logout);
        invokeOnLoginButton = (Button) root.findViewById(R.id.btn_invokeOnLogin);
        isLoginButton = (Button) root.findViewById(R.id.btn_is_login);

        // Every button shares this fragment as its click listener, and onClick tells them apart by
        // view id.
        pwdLoginButton.setOnClickListener(this);
        loginInfoButton.setOnClickListener(this);
        astButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        invokeOnLoginButton.setOnClickListener(this);
        isLoginButton.setOnClickListener(this);

        resultView = (TextView)getContentView().findViewById(R.id.result);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_pwd_login :
               // The outcome arrives later through TestLoginListener, not in this method.
               AccountSession.login(new TestLoginListener(this));

                break;

            case R.id.btn_get_login_info :
                // The account info is read before the login check, and its fields are shown only
                // when isLogin is true.
                AccountInfo account = AccountSession.getAccountInfo();
                if (AccountSession.isLogin()) { // 已登录
                    resultView.setTextColor(Color.GREEN);
                    resultView.setText("成功获取登录用户信息! ucid:" + account.ucid + ","
                            + "新注册用户：" + account.isNewAccount + ", 账号类型：" + account.accountType);
                } else {
                    resultView.setTextColor(Color.RED);
                    resultView.setText("无登录用户信息！");
                }
                break;
            case R.id.btn_is_login :
                boolean isLogin = AccountSession.isLogin();
                resultView.setTextColor(Color.BLACK);
                // Shows the raw isLogin value in black, whatever it is.
                resultView.setText("is start: " + isLogin);
                break;

            case R.id.btn_getAST:
                String ast = AccountSession.getAst();
                resultView.setTextColor(Color.BLACK);
                // Prints the ast as returned, with no login check first.
                resultView.setText("AST: " + ast);
                break;
            case R.id.btn_logout:
                // Logout success or failure is reported later through TestLogoutListener.
                AccountSession.logout(new TestLogoutListener(this));
                break;
            case R.id.btn_invokeOnLogin:
                // invokeOnLogin gets a success and a failure runnable; each writes its own message
                // with the ast current when it runs.
                AccountSession.invokeOnLogin(new TestLoginSuccessRunnable(this), new TestLoginFailRunnable(this));
                break;
            default:
                break;
        }
    }
}
