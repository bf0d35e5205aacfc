/*
 * Builds its layout in code, a title bar above a WebView that fills the rest of the screen, and
 * loads the page once BaseFragment calls onValueBind. Create it through newInstance: onValueBind
 * reads the title, URL and back-button flag from the arguments bundle, so the fragment needs those
 * arguments to be set.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.jalnovia.tac_module_base_ui.widget.TitlebarView;

/**
 * Shows one page (the registration agreements from the assets) under a title bar.
 */
public class WebViewFrg extends BaseFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_SHOW_BACK = "show_back";

    private WebView webView;

    public static WebViewFrg newInstance(String title, String url, boolean showBack) {
        WebViewFrg frg = new WebViewFrg();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_URL, url);
        bundle.putBoolean(ARG_SHOW_BACK, showBack);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new TitlebarView(inflater.getContext()), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(inflater.getContext());
        // Setting a plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 gives the WebView all the height left under the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void onValueBind() {
        super.onValueBind();
        // The arguments are read here rather than in onCreateView, after the base class has bound
        // its own values.
        setTitle(getArguments().getString(ARG_TITLE));
        getTitlebarView().setShowBack(getArguments().getBoolean(ARG_SHOW_BACK));
        webView.loadUrl(getArguments().getString(ARG_URL));
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed together with the view; onCreateView makes a new one each time.
        webView.destroy();
        super.onDestroyView();
    }
}
