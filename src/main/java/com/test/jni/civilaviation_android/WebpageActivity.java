/*
 * Shows a web page, opened through show() with a URL and a title, and bridges it to native
 * features. Page script calls window.control to log in, set the header title, close the screen,
 * save a Base64 image to the gallery or start face verification. Face verification runs
 * requestUserInfo, then UserInfoCallback, UserInfoRunnable and RealManCallback, and ends in
 * window.onGetAuthMsg. File inputs open a gallery-or-camera chooser whose result comes back
 * through onActivityResult to the pending upload callback. A TacSdk status listener, added in
 * onCreate and removed in onDestroy, pushes the login token into the page after login.
 */
package com.test.jni.civilaviation_android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.test.jni.civilaviation_android.View.Nav.HeaderView;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebpageActivity extends Activity {

    private static final String TAG = "PhotoChooser";

    /**
     * Intent extra keys that onCreate reads; show() fills both.
     */
    public static final String INTENT_EXTRA_URL = "url";
    public static final String INTENT_EXTRA_TITLE = "title";
    /**
     * Public so the callback classes in this package can call loadUrl on it.
     */
    public WebView mWebView;
    private ProgressBar progressBar;
    public HeaderView headerView;

//-----------------picture------------------
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending file-chooser callbacks: the Uri-array form comes from onShowFileChooser, the
     * single-Uri form from the openFileChooser methods; each is set to null once a result has been
     * delivered.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private int index=0;
    /**
     * File the camera is told to write to, set by takePhoto and returned to the page when the
     * result Intent carries no data.
     */
    private Uri imageUri;
    /**
     * URL loaded first, kept so runJSLogin can compare the current page against it.
     */
    private String homeUrl;
    private TacSdk.OnStatusChangedListener statusListener;

    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, WebpageActivity.class);
        intent.putExtra(INTENT_EXTRA_URL, url);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        index=0;
        // Window features must be requested before setContentView adds content, otherwise
        // requestFeature throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        headerView =  findViewById(R.id.header);
        mWebView =  findViewById(R.id.id_webview);
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        headerView.hideRightImage();

        headerView.setTitle(title);
        headerView.setLeftBack(View.VISIBLE);
        // Steps back through WebView history and closes the screen with RESULT_CANCELED only when
        // there is no page left to go back to.
        headerView.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("zzzz", "onClick: _________");

                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        headerView.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading and then clearing history makes the reloaded page the only entry, so a
                // later back press closes the screen.
                mWebView.reload();
                mWebView.clearHistory();
            }
        });

        // Removes the WebView databases, cache, history and form data, and turns caching off
        // below, so each open fetches pages from the network without earlier state.
        deleteDatabase("webviewCache.db");
        deleteDatabase("webview.db");
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.getSettings().setJavaScriptEnabled(true);  //设置可以使用js脚本
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources inside https pages; the setting exists from API 21, hence the
            // version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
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
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this screen.
                return false;
            }
        });

        // Page script sees this object as window.control; its methods are called on a WebView
        // background thread, which is why they post any view work to the UI thread.
        mWebView.addJavascriptInterface(new JsInterface(), "control");

        String url = getIntent().getStringExtra(INTENT_EXTRA_URL);

        // A missing URL extra falls back to a fixed default page.
        if(url == null) {
            url = "http://www.baidu.com";
        }
        homeUrl = url;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // With FEATURE_PROGRESS the window expects 0 to 10000, so the WebView's percentage
                // is scaled: 45 becomes 4500.
                setProgress(newProgress * 100);
            }

            // None of the openFileChooser forms is marked @Override; each stores the single-Uri
            // callback and opens the same chooser.
            private void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e(TAG, "运行方法 openFileChooser-1");
                mUploadCallbackBelow = valueCallback;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e(TAG, "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                Log.e(TAG, "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadFile);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e(TAG, "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                // Returning true means this activity will answer filePathCallback, which
                // chooseAbove does even on cancel.
                return true;
            }

        });
        mWebView.loadUrl(url);
        // A login reported by TacSdk pushes the stored token into the page; logout events are
        // ignored.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from calling runJSLogin on a destroyed activity.
        TacSdk.removeOnStatusChangedListener(statusListener);
    }

    private void takePhoto() {
        // The photo file is named from the current time in the external Pictures directory, and
        // the camera writes to it through EXTRA_OUTPUT.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File out = new File(savePath, fileName);
        imageUri =  Uri.fromFile(out);
        // 获取拍照Intent
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 获取图片Intent
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Gallery pick is the chooser's main target and camera capture is added as an extra
        // choice; request code 99 links the result back to onActivityResult.
        Intent chooserIntent = Intent.createChooser(pickImageIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        startActivityForResult(chooserIntent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A match on either the request code or the result code is accepted; the Uri-array
        // callback is tried before the single-Uri one.
        if (requestCode == 99 || resultCode == 99) {
            if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            }
        }
    }

    // 把选择结果交给单个Uri的回调
    private void chooseBelow(int resultCode, Intent data) {
        Log.e(TAG, "返回调用方法--chooseBelow");
        // On RESULT_OK a data Uri means a gallery pick and a null Intent means the camera wrote to
        // imageUri; any other result delivers null so the page's input is released.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (null != result) {
                    Log.e(TAG, "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                Log.e(TAG, "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared so a later result cannot reach a callback that has already been answered.
        mUploadCallbackBelow = null;
    }

    // 把选择结果交给Uri数组的回调
    private void chooseAbove(int resultCode, Intent data) {
        Log.e(TAG, "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            // The media scan of imageUri runs on every OK result, including gallery picks.
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (null != result) {
                    Uri[] uriList = {result};
                    for (int i = 0; i < uriList.length; i++) {
                        Log.e(TAG, "系统返回URI：" + uriList[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uriList);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e(TAG, "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    // 更新照片
    private void updatePhotos() {
        // Asks the media scanner to index imageUri so a camera photo shows up in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }
//================================

    public void runJSLogin(){
        // Posting to the WebView runs getUrl and loadUrl on the UI thread whichever thread calls
        // runJSLogin.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // The token goes only to pages with the opened page's scheme and host, never to
                // another site the WebView has moved to.
                if (!WorkFragment.isHomeOrigin(homeUrl, mWebView.getUrl())) {
                    return;
                }
                // The token's subject type and serial are passed to the page's loginapp function
                // as two string arguments.
                Token token = SpUtil.getLoginToken();
                mWebView.loadUrl("javascript:window.loginapp('"+token.getSubjectType()+"','"+token.getTokenSNO()+"')");
            }
        });
    }
    public void runJSLogout(){
        // Calls the page's logoutapp hook on the UI thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:window.logoutapp()");
            }
        });
    }
    public class JsInterface {
        @JavascriptInterface
        public void loginandroid(){
            TacSdk.openLoginActivity(WebpageActivity.this);
        }

        @JavascriptInterface
        public void setNavTitle(final String title){
            // The header is a view, so the title change is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headerView.setTitle(title);
                }
            });
        }
        @JavascriptInterface
        public void goToFace(){
            // Starts the verification chain; the page hears the result only through
            // window.onGetAuthMsg.
            requestUserInfo();
        }
        @JavascriptInterface
        public void goToHome(){
            finish();
        }

        @JavascriptInterface
        public void saveImage(String imgBase64){
            // Failures report onGetSaveMsg(1); success is reported as 0 by savePictureToAlbum.
            try {
                saveImageFile(imgBase64);
            } catch(Exception e) {
                mWebView.post(new Runnable() {

                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:window.onGetSaveMsg(1)");
                    }
                });
            }
        }
    }

    private void saveImageFile(final String imgBase64) {
        // Expects a data URL such as "data:image/png;base64,AAAA": only the text between the first
        // and second comma is decoded, and an empty or comma-less string gets 1 straight away.
        if (!TextUtils.isEmpty(imgBase64) && imgBase64.contains(",")) {
            // Decoding and the gallery insert run on a new thread, and each outcome is posted back
            // to the WebView's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        byte[] decodedString = Base64.decode(imgBase64.split(",")[1], Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, which
                        // savePictureToAlbum reports as failure.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        savePictureToAlbum(getApplicationContext(), decodedByte);
                    } catch (Exception e) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:window.onGetSaveMsg(1)");
                            }
                        });
                    }
                }
            }).start();
        } else {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:window.onGetSaveMsg(1)");
                }
            });
        }
    }

    public void savePictureToAlbum(Context context, Bitmap decodedByte) {
        if (decodedByte == null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:window.onGetSaveMsg(1)");
                }
            });
            return;
        }

        // Stores the bitmap in the MediaStore image collection with no title or description.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), decodedByte, null, null);
        //通知相册更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:window.onGetSaveMsg(0)");
            }
        });
    }

    private void requestUserInfo() {
        // With no stored token the login screen opens and no request is sent, so the page gets no
        // onGetAuthMsg.
        if (isExpire()) {
            TacSdk.openLoginActivity(this);
            return;
        }
        Token loginToken = SpUtil.getLoginToken();
        // The stored token's serial and subject type identify the user to the portal's getUserInfo
        // endpoint.
        String path = MainActivity.portalUrl + "/app/getUserInfo?tokenSNO=" + loginToken.getTokenSNO() + "&subjectType=" + loginToken.getSubjectType();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).get().build();
        // enqueue sends the request asynchronously, and UserInfoCallback runs on an OkHttp thread.
        client.newCall(request).enqueue(new UserInfoCallback(this));
    }

    public boolean isExpire() {
        // Only checks whether a token is stored, not how old it is.
        return SpUtil.getLoginToken() == null;
    }

    // 监听到返回按钮点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and search both step back through WebView history and close the screen with
        // RESULT_CANCELED when none is left; the method returns false for every key, including
        // these two.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SEARCH:
                try {
                    if (mWebView.canGoBack()){
                        mWebView.goBack();
                    }else{
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } catch (Exception e) {

                }
                break;
        }

        return false;
    }
}
