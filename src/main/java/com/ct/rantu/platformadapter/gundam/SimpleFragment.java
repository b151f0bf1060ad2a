package com.ct.rantu.platformadapter.gundam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ninegame.genericframework.ui.BaseFragment;

import com.ct.rantu.R;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.widget.toolbar.Toolbar;
import com.ct.rantu.business.widget.toolbar.ToolbarActionListener;
import com.ct.rantu.libraries.mvp.contract.IPresenter;
import com.ct.rantu.libraries.mvp.contract.IView;

/**
 * Page base: a vertical root with the toolbar above the getLayoutId() content. After the views
 * are built it runs initToolbar, initViews and then attaches the presenter from createPresenter.
 */
public abstract class SimpleFragment extends BaseFragment implements View.OnClickListener {

    protected Toolbar toolbar;
    private LinearLayout rootLayout;
    private View contentView;
    /**
     * Popping and destroying both reach closePage. This flag keeps onPageClose to a single call.
     */
    private boolean closed;

    public abstract int getLayoutId();

    public void initViews() {
    }

    /** Default: back placeholder on the left, empty title; the left icon goes back as the system back does. */
    public void initToolbar() {
        toolbar.setLeftSlot1(R.drawable.xnav_btn_back_dark_normal_selector);
        toolbar.setTitle("");
        toolbar.setActionListener(new ToolbarActionListener() {
            @Override
            public void onLeftIconClick(View view) {
                getHostActivity().onBackPressed();
            }
        });
    }

    public Class getHostActivityClass() {
        return BusinessActivity.class;
    }

    public IPresenter createPresenter() {
        return null;
    }

    /** Activity results that reach the host activity. */
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called once when the page closes: by pop, by back or when its activity finishes. */
    public void onPageClose() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // Opaque and clickable, so the page below neither shows through nor gets the touches.
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setClickable(true);
        toolbar = new Toolbar(getActivity());
        rootLayout.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The root is passed only for the XML layout parameters. The content is added after the
        // toolbar, so it sits below it.
        contentView = inflater.inflate(getLayoutId(), rootLayout, false);
        rootLayout.addView(contentView);
        // The toolbar and content must exist before these run. The presenter comes after
        // initViews, so the views it uses are already set up.
        initToolbar();
        initViews();
        IPresenter presenter = createPresenter();
        if (presenter != null) {
            // A page that is not an IView still gets onCreate, with attachedView left null.
            if (this instanceof IView) {
                presenter.attachView((IView) this);
            }
            presenter.onCreate();
        }
        return rootLayout;
    }

    @Override
    public void popFragment() {
        // Runs before the pop, while the page is still in place.
        closePage();
        super.popFragment();
    }

    @Override
    public void onDestroy() {
        closePage();
        super.onDestroy();
    }

    private void closePage() {
        if (!closed) {
            closed = true;
            onPageClose();
        }
    }

    /** Looks the id up in the whole page, toolbar included. */
    public View findViewById(int id) {
        // Works only after onCreateView; before that rootLayout is null.
        return rootLayout.findViewById(id);
    }

    /** The page's root view: the toolbar and the content below it. */
    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    /** The view inflated from getLayoutId(). */
    public View getContentView() {
        return contentView;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    public Context getContext() {
        return getActivity();
    }
}
