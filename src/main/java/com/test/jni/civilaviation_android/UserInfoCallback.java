/*
 * OkHttp callback for the user-info request started by WebpageActivity.requestUserInfo. A network
 * failure tells the page onGetAuthMsg(false); any response, whatever its HTTP status, has its body
 * read here and handed to UserInfoRunnable on the UI thread.
 */
package com.test.jni.civilaviation_android;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UserInfoCallback implements Callback {
        final WebpageActivity activity;

        UserInfoCallback(WebpageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onFailure(Call call, IOException e) {
            Log.d("Constraints", "+++____onFailure: " + e.getLocalizedMessage());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.mWebView.loadUrl("javascript:window.onGetAuthMsg(false)");
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() does blocking I/O and can be read only once, so the body is read here off
            // the UI thread; a non-2xx status is only logged and its body is still passed on.
            String rtn = response.body().string();
            Log.d("Constraints", "+++____onResponse: " + response.code());
            activity.runOnUiThread(new UserInfoRunnable(this, rtn));
        }
    }
