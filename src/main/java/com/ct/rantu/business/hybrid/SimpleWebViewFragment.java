package com.ct.rantu.business.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ninegame.genericframework.ui.BaseFragment;

/**
 * A page showing the web page of its "url" argument.
 */
public class SimpleWebViewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from the activity, so the page must be attached.
        WebView webView = new WebView(getActivity());
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing "url" leaves an empty WebView with nothing loaded.
        String url = getBundleArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
