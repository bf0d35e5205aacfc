/*
 * Opens the intent's URL in a WebView under a header bar; callers start it through show(). The
 * header shows the intent's title, or the loaded page's title when none was given. The back
 * control uses the count of finished page loads: it steps the WebView back or closes the activity
 * with RESULT_CANCELED.
 */
package com.test.jni.civilaviation_android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.test.jni.civilaviation_android.View.Nav.HeaderView;

public class FilingWebViewActivity extends Activity {

    /**
     * Extra keys that show() fills and onCreate reads back.
     */
    public static final String INTENT_EXTRA_URL = "url";
    public static final String INTENT_EXTRA_TITLE = "title";
    public WebView mWebView;
    public HeaderView headerView;

    /**
     * Counts onPageFinished calls, reloads included. The back listener reads it to choose between
     * going back and closing.
     */
    private int index=0;
    private Uri imageUri;

    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, FilingWebViewActivity.class);
        intent.putExtra(INTENT_EXTRA_URL, url);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        headerView =  findViewById(R.id.header);
        mWebView =  findViewById(R.id.id_webview);

        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        headerView.hideRightImage();
        headerView.setTitle(title);
        headerView.setLeftBack(View.VISIBLE);
        headerView.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("zzzz", "onClick: _________");
                // The header's left button reloads the current page and clears the back history.
                mWebView.reload();
                mWebView.clearHistory();
            }
        });

        headerView.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With index 3 the loop calls goBack twice; with index 0 or 1 the activity closes
                // instead.
                if(index>1) {
                    for(int i=index-1;i>0;i--)
                        mWebView.goBack();
                }else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        // Each visit starts without cache, history or form data from earlier visits, and
        // LOAD_NO_CACHE below keeps later loads off the cache too.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();

        mWebView.getSettings().setJavaScriptEnabled(true);  //设置可以使用js脚本
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(100);

        // setMixedContentMode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //证书错误时取消加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                index++;
                // title is the value captured in onCreate, so a title from the intent is never
                // replaced by the page's title.
                if(title==null || title.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            headerView.setTitle(view.getTitle());
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each link itself.
                return false;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_EXTRA_URL));
    }

}
