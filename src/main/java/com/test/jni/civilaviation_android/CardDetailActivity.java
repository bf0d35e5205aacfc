/*
 * Shows the details of an electronic certificate identified by the scanned code passed in the
 * "qrcode" intent extra. It first fetches the logged-in user's name with a GET that carries the
 * stored token. It then posts the code and that name as JSON. A failed first request, a non-zero
 * code or unparsable JSON sends an empty name instead. The second reply fills five text views, or
 * a toast reports the failure. Both requests run asynchronously, so each callback hops back to the
 * UI thread before it touches views.
 */
package com.test.jni.civilaviation_android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.test.jni.civilaviation_android.View.Nav.HeaderView;
import com.test.jni.civilaviation_android.bean.CardInfo;

import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailActivity extends Activity {
    /**
     * Filled only when the certificate reply arrives in getData; until then they keep their layout
     * text.
     */
    private TextView mTvCertificateType, mTvCertificateHolder, mTvCertificateNumber, mTvIssueDate, mTvIssueDept;
    private HeaderView headerView;

    private String TAG = CardDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_layout);
        mTvCertificateType = findViewById(R.id.tv_certificate_type);
        mTvCertificateHolder = findViewById(R.id.tv_certificate_holder);
        mTvCertificateNumber = findViewById(R.id.tv_certificate_number);
        mTvIssueDate = findViewById(R.id.tv_issue_date);
        mTvIssueDept = findViewById(R.id.tv_issue_dept);
        // The header has no right image and a fixed title, and its left button closes this screen.
        headerView = findViewById(R.id.header);
        headerView.hideRightImage();
        headerView.setTitle("证照详情");
        headerView.setLeftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("zzzz", "onClick: _________");
                        finish();
                    }
                }
        );
        // Starts the two-step load described above; nothing else runs after onCreate.
        requestUserInfo();
    }

    //调员工姓名
    private void requestUserInfo() {
        Log.d(TAG + "22", "requestUserInfo");
        // The user can only be identified by a token that has both a serial number and a subject
        // type, so without them the screen toasts and closes without making any request.
        Token loginToken = SpUtil.getLoginToken();
        if (loginToken == null || loginToken.getTokenSNO() == null || loginToken.getSubjectType() == null) {
            Toast.makeText(this, "帐号未登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The token values go into the query string as they are, without URL encoding.
        String url = MainActivity.govPortalUrl + "/app/getUserInfo" + "?tokenSNO=" + loginToken.getTokenSNO() + "&subjectType=" + loginToken.getSubjectType();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        // enqueue runs the call on an OkHttp worker thread, and its callbacks arrive there, not on
        // the UI thread, hence runOnUiThread before getData or any view work.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure does not stop the screen: the certificate is still
                        // requested, with an empty name.
                        getData(getIntent().getStringExtra("qrcode"), "");
                        Log.d(TAG, "+++____onFailure: " + e.getLocalizedMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread, because reading it does I/O and it
                // can be consumed only once; only the resulting string crosses to the UI thread.
                final String rtn = response.body().string();
                final int status = response.code();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "+++____onResponse: " + status);
                            Log.d(TAG + "22", "____onResponse" + status);
                            JSONObject obj = new JSONObject(rtn);
                            Log.d(TAG + "22", "obj");
                            if (obj.has("code")) {
                                // code is compared as text, so both a numeric 0 and the string "0"
                                // match.
                                String code = obj.opt("code").toString();
                                Log.d(TAG + "22", "code=" + code);
                                if (code.equals("0")) {
                                    JSONObject jsonObject = obj.optJSONObject("data");
                                    // On code "0" the name from data.userName goes along, and
                                    // return skips the empty-name fallback below.
                                    getData(getIntent().getStringExtra("qrcode"), jsonObject.optString("userName"));
                                    return;
                                }
                            } else {
                                Log.d(TAG + "22", "+++____onResponse: json error");
                                Log.d(TAG, "+++____onResponse: json error");
                            }
                        } catch (JSONException e) {
                            Log.d(TAG, "+++____onResponse: json error");
                        }
                        // Reached for a non-zero code, a missing code or a JSON parse error; the
                        // certificate is still fetched, with an empty name.
                        getData(getIntent().getStringExtra("qrcode"), "");

                    }
                });
            }
        });
    }

    //获取电子证照信息
    private void getData(String qrCode, String userName) {
        // Posts the scanned code and user name as JSON and renders the certificate from the reply.
        Log.d(TAG + "22", "getData=" + userName);
        OkHttpClient client = new OkHttpClient();
        JSONObject json = new JSONObject();
        try {
            json.put("qrCode", qrCode);
            // Android's JSONObject.put removes the key when the value is null, so a missing
            // "qrcode" extra leaves qrCode out of the body.
            json.put("userName", userName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //JSON类型的请求数据
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .url(MainActivity.govPortalUrl + "/dzzz/Certificate/qrcode/codeAuthentication")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG + "22", "onFailure=" + e.getLocalizedMessage());
                        // A failed request only shows a toast; the text views keep whatever they
                        // showed before.
                        Toast.makeText(CardDetailActivity.this, "获取数据异常f", Toast.LENGTH_SHORT).show();
                    }
                });

                // Runs on the worker thread right after posting the toast, so it can log before
                // the toast appears.
                Log.d(TAG, "+++____onFailure: " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String rtn = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject resultObject;    // 获取JsonObject，如果有异常，可提示Json解析异常
                            Log.d(TAG + "22", "____onResponse=" + rtn);
                            Log.d(TAG, "+++____onResponse: " + rtn);
                            resultObject = new JSONObject(rtn);

                            // A missing resultCode, or any value other than "0", goes to the else
                            // branch and shows resultDesc.
                            if (resultObject.has("resultCode") && resultObject.opt("resultCode").toString().equals("0")) {
                                if (resultObject.opt("resultCode").toString().equals("0")) {
                                    // 显示正常结果
                                    JSONObject jsonObj = resultObject.optJSONObject("bizData");
                                    // bizData is serialized back to a string and mapped onto
                                    // CardInfo by Gson, which matches JSON keys to field names.
                                    CardInfo cardInfo = new Gson().fromJson(jsonObj.toString(), CardInfo.class);
                                    if (cardInfo != null) {
                                        mTvCertificateType.setText(cardInfo.getCertificateType());
                                        // Every field except the certificate type gets a label
                                        // prefix, for example "姓名：" before the holder's name.
                                        mTvCertificateHolder.setText("姓名：" + cardInfo.getCertificateHolder());
                                        mTvCertificateNumber.setText("证件编号：" + cardInfo.getCertificateNumber());
                                        mTvIssueDate.setText("发证时间：" + cardInfo.getIssueDate());
                                        mTvIssueDept.setText("发证机关：" + cardInfo.getIssueDept());
                                    }
                                }
                            } else {
                                String failed = resultObject.opt("resultDesc").toString();
                                Toast.makeText(CardDetailActivity.this, "失败:" + failed, Toast.LENGTH_SHORT).show();
                                Log.d(TAG + "22", "resultDesc=" + failed);
                            }

                        } catch (Exception e) {
                            // Any exception ends here, including a parse error or a missing
                            // bizData or resultDesc, and the generic error toast is shown.
                            e.printStackTrace();
                            Log.d(TAG + "22", "Exception=" + e.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(CardDetailActivity.this, "获取数据异常e", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                });
            }
        });
    }
}
