/*
 * Runs on the UI thread with the raw user-info body, parses its "data" object and starts
 * TacSdk.getSilenceFaceImg with a RealManCallback carrying the identity fields, so the captured
 * face goes on to the real-person check.
 */
package com.test.jni.civilaviation_android;

import android.util.Log;

import gov.valbenix.iam.tacsdk.TacSdk;

import org.json.JSONException;
import org.json.JSONObject;

// 在UI线程处理用户信息接口的返回内容
class UserInfoRunnable implements Runnable {
    final UserInfoCallback callback;
    final String rtn;

    UserInfoRunnable(UserInfoCallback callback, String rtn) {
        this.callback = callback;
        this.rtn = rtn;
    }

    @Override
    public void run() {
        try {
            // optString gives an empty string for a missing key, so only an unparsable body or a
            // missing or non-object "data" reaches the catch, which just logs; the page then gets
            // no onGetAuthMsg reply.
            JSONObject data = new JSONObject(rtn).getJSONObject("data");
            TacSdk.getSilenceFaceImg(callback.activity, new RealManCallback(this, data.optString("idNumber"),
                    data.optString("userName"), data.optString("validateBeginTime"), data.optString("validateEndTime")));
        } catch (JSONException e) {
            Log.d("Constraints", "+++____onResponse: json error");
        }
    }
}
