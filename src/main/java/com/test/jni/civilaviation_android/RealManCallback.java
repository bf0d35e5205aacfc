/*
 * Takes a captured face image as bytes, Base64-encodes it and sends it with the user's name and ID
 * number to TacSdk.checkRealMan. The outcome reaches the page as window.onGetAuthMsg(true) or
 * window.onGetAuthMsg(false). UserInfoRunnable builds each instance from the parsed user-info
 * JSON, and the activity is reached through parent.callback.activity.
 */
package com.test.jni.civilaviation_android;

import android.util.Base64;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;

class RealManCallback implements Callback<byte[]>{
        /**
         * Back-link used only to reach the activity, for the SDK call's context and for the
         * WebView that receives the result.
         */
        final UserInfoRunnable parent;
        final String idnumber;
        final String name;
        final String validateBeginTime;
        final String validateEndTime;
        RealManCallback(UserInfoRunnable parent, String idnumber, String name, String validateBeginTime, String validateEndTime) {
            this.parent = parent;
            this.idnumber = idnumber;
            this.name = name;
            this.validateBeginTime = validateBeginTime;
            this.validateEndTime = validateEndTime;
        }
        @Override
        public void onSuccess(byte[] data) {
            String senstimeVersion = TacSdk.getSenstimeVersion();
            final String imgBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            TacSdk.checkRealMan(parent.callback.activity, name, idnumber, imgBase64, null,
                    senstimeVersion, null, new MsgObserver<String>() {
                        @Override
                        protected void onData(String data) {
                            // The string passed to onData is not inspected, so any data callback
                            // counts as success; the WebView call is posted to the UI thread
                            // because WebView methods must run there.
                            parent.callback.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    parent.callback.activity.mWebView.loadUrl("javascript:window.onGetAuthMsg(true)");
                                }
                            });
                        }
                        @Override
                        public void onError(Throwable error) {
                            // The superclass handler runs first, then the page is told the check
                            // failed.
                            super.onError(error);
                            parent.callback.activity.mWebView.loadUrl("javascript:window.onGetAuthMsg(false)");
                        }
                    });
        }
    }
