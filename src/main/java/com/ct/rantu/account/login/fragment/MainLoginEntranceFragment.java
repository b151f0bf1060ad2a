/*
 * Login entrance page: it shows one button per login method supplied by the presenter, shows
 * loading and toasts on request, and holds the result handed back when the page closes. The
 * presenter is made in createPresenter and drives the page through the LoginEntranceView methods,
 * while button taps return to it through LoginMethodClickListener. resultBundle starts as the
 * cancel bundle and is replaced only by finishWithResult, which also sets resultReceived and pops
 * the page. onPageClose passes whichever bundle is held to setResultBundle, so closing without a
 * completed login reports a cancel.
 */
package com.ct.rantu.account.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.tools.BundleBuilder;

import com.aligame.uikit.widget.NGSVGImageView;
import com.aligame.uikit.widget.dialog.LoadingDialog;
import com.ct.rantu.R;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.hybrid.SimpleWebViewFragment;
import com.ct.rantu.libraries.mvp.contract.IPresenter;
import com.ct.rantu.libraries.uikit.dialog.LoadingDialogFactory;
import com.ct.rantu.platformadapter.gundam.PageTagAnnotation;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

@PageTagAnnotation(tag = "dl")
public class MainLoginEntranceFragment extends SimpleFragment implements View.OnClickListener, LoginEntranceContract.LoginEntranceView {

    private static final String TAG = "MainLoginEntranceFragment";

    private TextView logView ;

    private TextView inviteCodeView;

    private ViewGroup buttonsLayout;

    /**
     * Defaults to the cancel bundle so that closing the page without finishWithResult still
     * reports a result.
     */
    private Bundle resultBundle = LoginCallbackConverter.cancelBundle();

    /**
     * Set only by finishWithResult; onBackPressed uses it to choose between normal back handling
     * and finishing the host activity.
     */
    private boolean resultReceived = false;

    /**
     * Created lazily by the first showLoading that has a host activity, then reused by later
     * calls.
     */
    private LoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.account_login_main_entrance_fragment;
    }

    @Override
    public Class getHostActivityClass() {
        return BusinessActivity.class;
    }

    @Override
    public void initViews() {
        logView = (TextView) findViewById(R.id.tv_log);
        inviteCodeView = (TextView) findViewById(R.id.tv_ask_invite_code);
        buttonsLayout = (ViewGroup) findViewById(R.id.layout_buttons);
        inviteCodeView.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(getContext().getResources().getString(R.string.login));
        toolbar.setTitleTextColorRes(R.color.color_333);
        toolbar.setActionListener(new EntranceToolbarListener(this));
    }

    /**
     * Same object as the presenter returned by createPresenter, kept under its listener type so
     * LoginMethodClickListener can call onMethodSelected; it stays null until createPresenter
     * runs.
     */
    LoginEntranceContract.LoginMethodListener presenter;

    @Override
    public IPresenter createPresenter() {
        this.presenter = new MainLoginEntrancePresenter();
        // The cast back to the concrete presenter type satisfies the IPresenter return type; both
        // references point to one object.
        return (MainLoginEntrancePresenter) this.presenter;
    }


    /**
     * One listener instance serves every method button; taps are told apart by the view tag, not
     * by the listener.
     */
    private View.OnClickListener methodClickListener = new LoginMethodClickListener(this);

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        super.onHostActivityResult(requestCode, resultCode, data);
        // Forward the activity result so the QQ login can handle it
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("resultCode", resultCode);
        bundle.putParcelable("intentData", data);
        // Sent for every host activity result; no request code is filtered here.
        FrameworkFacade.getInstance().getEnvironment().sendNotification("msg_qq_on_activity_result", bundle);

    }

    @Override
    public void showLoginMethods(List<LoginEntranceContract.LoginMethod> methods) {
        // Clearing first means a second call replaces the buttons instead of adding duplicates; an
        // empty list leaves the area empty.
        buttonsLayout.removeAllViews();
        for(LoginEntranceContract.LoginMethod method : methods) {
            View button = createMethodView(method);
            button.setOnClickListener(methodClickListener);
            buttonsLayout.addView(button);
        }
    }

    private View createMethodView(LoginEntranceContract.LoginMethod method) {
        View view = View.inflate(getContext(), R.layout.account_login_login_method_view, null);
        ((NGSVGImageView) view.findViewById(R.id.img_login_method_logo)).setImageResource(method.getIconRes());
        ((TextView)view.findViewById(R.id.tv_login_method_label)).setText(method.getLabel());
        // The tag is what LoginMethodClickListener casts back; without it a tap would hand null to
        // the presenter.
        view.setTag(method);
        return view;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishWithResult(Bundle result) {
        LogDelegate.info(TAG, "close setResultBundle");

        // Stored before popFragment so that the later onPageClose hands this bundle, not the
        // cancel default, to setResultBundle.
        this.resultBundle = result;
        resultReceived = true;
        popFragment();
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = getHostActivity();
        // With no host activity there is nothing to attach the dialog to, so the call is skipped.
        if(activity != null) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFactory.create(activity);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Null when showLoading never created the dialog, so a hide before any show does nothing.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void openWebPage(String url) {
        // Opens SimpleWebViewFragment with the page address under the "url" argument key.
        Bundle args = new BundleBuilder().putString("url", url).create();
        getEnvironment().startFragment(SimpleWebViewFragment.class.getName(), args);
    }

    @Override
    public boolean onBackPressed() {
        boolean superResult;
        // After a result, back goes through the normal fragment handling; before one, the whole
        // host activity is finished and the event is reported as handled.
        if(resultReceived) {
            LogDelegate.info(TAG, "goBack resultBundle:" + resultBundle);
            superResult = super.onBackPressed();
        } else {
            LogDelegate.info(TAG, "dofinish resultBundle:" + resultBundle);
            ((BusinessActivity)getHostActivity()).doFinish();
            superResult = true;
        }
        return superResult;
    }

    @Override
    public ArrayList<String> getAccountTypes() {
        // Reads "accountTypeList" from the page arguments; a null list gives an empty button area
        // in the presenter.
        return getBundleArguments().getStringArrayList("accountTypeList");
    }

    @Override
    public void onPageClose() {
        super.onPageClose();
        // Runs on each close, so the caller receives either the finishWithResult bundle or the
        // cancel default.
        setResultBundle(resultBundle);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the invite code link is handled here; method buttons have their own listener and
        // never reach this method.
        switch (view.getId()) {
            // 输入邀请码
            case R.id.tv_ask_invite_code:
                // Asks the environment to show the invite code dialog; the page itself stays open.
                getEnvironment().sendMessage("user_show_invite_code_dialog");
                break;

            default:
                break;
        }
    }

}
