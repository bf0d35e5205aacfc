/*
 * Hosts a WebView page chosen by the "index" argument, with a header bar that tracks the page's
 * title and back history. On every page finish, the presence of a stored login token decides
 * whether the page's JavaScript login or logout function runs. Login calls pass the token's
 * subject type and serial only when the current page shares its scheme and host with the starting
 * URL. A login listener registered in onCreateView and removed in onDestroyView sends the token
 * again after a login. Page scripts call back through the "control" interface to open the login
 * screen or set the title.
 */
package com.test.jni.civilaviation_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.jni.civilaviation_android.View.LoadingDialog;
import com.test.jni.civilaviation_android.View.Nav.HeaderView;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

public class WorkFragment extends Fragment {
    public static final String INTENT_EXTRA_URL = "url";
    public static final String INTENT_EXTRA_TITLE = "title";

    public HeaderView headerView;
    public WebView mWebView;
    private LoadingDialog loadingDialog;
    private ProgressBar progressBar;
    private String homeUrl;
    /**
     * The listener is kept in a field so that onDestroyView removes the same instance it
     * registered.
     */
    private TacSdk.OnStatusChangedListener statusListener;

    public WorkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_web, container, false);
        headerView = rootView.findViewById(R.id.header);
        mWebView = rootView.findViewById(R.id.id_webview);


        headerView.hideLeftBtn();
        headerView.hideRightImage();

        headerView.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("zzzz","onClick: _________");
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }
            }
        });
        String urlStr ="";
        String title = "";
        // Index 1 and index 2 each pick a portal path and a title. Any other index leaves urlStr
        // and title empty, so homeUrl is empty and isHomeOrigin never allows a token to be sent.
        int index = getArguments().getInt("index");
        if(index==1){
            urlStr = MainActivity.portalUrl + "/app/fwzn";
            title="办事";
        }else if(index==2){
            urlStr = MainActivity.portalUrl + "/app/hudong";
            title="互动";
        }
        headerView.setTitle(title);
        homeUrl = urlStr;


        // Stored WebView databases, cache, history and form data are wiped each time the view is
        // created. Together with LOAD_NO_CACHE below, this means pages are always fetched fresh.
        getActivity().deleteDatabase("webviewCache.db");
        getActivity().deleteDatabase("webview.db");
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);


        // 防止字体发生改变
        mWebView.getSettings().setTextZoom(100);

        final Activity activity = getActivity();


        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress from 0 to 100, while Activity.setProgress expects a
                // range up to 10000. For example, 50 becomes 5000.
                activity.setProgress(progress * 100);
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("WebView", "errorCode=" + errorCode + "," + description);
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("WebView", "START=" + System.currentTimeMillis());

                showLoadingDialog();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "END=" + System.currentTimeMillis());

                // The back button appears only when the WebView has history, matching the
                // canGoBack check in the left button's listener.
                if(mWebView.canGoBack()){
                    headerView.showLeftBtn();
                }else{
                    headerView.hideLeftBtn();
                }
                headerView.setTitle(view.getTitle());

                closeLoadingDialog();

                // A null stored token counts as logged out. The check runs after every finished
                // page, so each navigation re-syncs the page's login state.
                if (isExpire()) {
                    runJSLogout();
                } else {
                    runJSLogin();
                }

            }
        });
        // Page JavaScript reaches the JsInterface methods as window.control.
        mWebView.addJavascriptInterface(new JsInterface(), "control");


        mWebView.loadUrl(urlStr);

        // After a login, the token is pushed into the current page; logout events are ignored
        // here.
        statusListener = new TacSdk.OnStatusChangedListener() {
            @Override
            public void onLogin() {
                runJSLogin();
            }

            @Override
            public void onLogout() {
            }
        };
        TacSdk.addOnStatusChangedListener(statusListener);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TacSdk.removeOnStatusChangedListener(statusListener);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("aaaa","onActivityResult: +++++");


        // Broadcasts the "tabbar" action with an empty "selected0" extra, whatever the request or
        // result code was.
        Intent intent = new Intent();
        intent.setAction("tabbar");
        intent.putExtra("selected0", new String());
        getContext().sendBroadcast(intent);


    }
    /**
     * JavascriptInterface methods are called off the UI thread, which is why setNavTitle posts its
     * header update with runOnUiThread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void loginandroid() {
            TacSdk.openLoginActivity(getActivity());
        }

        @JavascriptInterface
        public void setNavTitle(String value) {
            getActivity().runOnUiThread(() -> headerView.setTitle(value));
        }
    }

    public boolean isExpire() {
        // Only the presence of the token is checked; nothing here looks at its age.
        Token loginToken = SpUtil.getLoginToken();
        return loginToken == null;
    }

    public void runJSLogin() {
        // Posting to the WebView runs the check and the loadUrl on the view's own thread, which
        // also covers calls that arrive from the status listener.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Skips token injection when the page has moved to a different scheme or host than
                // homeUrl.
                if (!isHomeOrigin(homeUrl, mWebView.getUrl())) {
                    return;
                }
                // Builds a call like window.loginapp('<subjectType>','<tokenSNO>') from the stored
                // token's fields.
                Token loginToken = SpUtil.getLoginToken();
                //eg:window.loginapp('CA','<tokenSNO>')
                mWebView.loadUrl("javascript:window.loginapp('" + loginToken.getSubjectType() + "','" + loginToken.getTokenSNO() + "')");
            }
        });
    }

    static boolean isHomeOrigin(String homeUrl, String url) {
        // A missing page URL, or a null or empty home URL, always yields false.
        if (url == null || homeUrl == null || homeUrl.isEmpty()) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(homeUrl);
        // Only scheme and host are compared, ignoring case; path, query and port are ignored. So a
        // page with the same scheme and host but a different path matches, while a page that
        // differs only by http versus https does not.
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(page.getHost());
    }

    public void runJSLogout() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                //eg:window.logoutapp()
                mWebView.loadUrl("javascript:window.logoutapp()");
            }
        });
    }


    /**
     * The dialog is created lazily. Because closeLoadingDialog sets it back to null, the next page
     * start builds a new dialog.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(getActivity());
            loadingDialog.setMessage("正在加载..");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
    /**
     * 关闭dialog
     */
    protected void closeLoadingDialog() {
        // The dialog is dismissed and dropped only if it is currently showing; otherwise the
        // existing instance is kept for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
