/*
 * Builds the signed-in user's personal page. Its content depends on whether the TAC SDK holds a
 * stored login token. onCreateView binds the views, wires each menu entry and registers a
 * login/logout listener. reloadUserInfo switches between the signed-in and signed-out layouts and,
 * when a token exists, fetches the profile from the portal and writes it into fields and text
 * views on the UI thread. Most menu entries either open portal web pages carrying the token's
 * values or send the user to the login screen. onResume also asks the portal for its current app
 * version to drive an update badge.
 */
package com.test.jni.civilaviation_android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.test.jni.civilaviation_android.View.Nav.HeaderView;
import com.test.jni.civilaviation_android.unit.ParallelTask;
import com.test.jni.civilaviation_android.unit.PermissionUtils;
import com.test.jni.civilaviation_android.unit.UIUtil;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends Fragment {
    private TextView mTvLogout;
    private TextView mTvUserTele;
    private TextView mTvUserName;
    private TextView mTvBtnLogin;
    private LinearLayout mLineBanjia;
    private LinearLayout mLineCard;
    private LinearLayout mLinePingjia;
    private LinearLayout mLineZixun;
    private LinearLayout mFiling;
    private LinearLayout mLineJianyi;
    private LinearLayout mLineTousu;
    private LinearLayout mLineSoucang;
    private RelativeLayout mLineUpdate;
    /**
     * Update badge; update() makes it visible only when the portal reports a version code above
     * the installed one, and hides it in every other case.
     */
    private ImageView mIvUpdate;

    /**
     * The profile fields are written on the UI thread by requestUserInfo after a successful
     * response and stay null until then; the card entry reads certId and idnumber.
     */
    private String certId;
    private String idnumber;
    private String name;
    private String validateBeginTime;
    private String validateEndTime;
    /**
     * Held in a field so that the same instance given to addOnStatusChangedListener can be handed
     * to removeOnStatusChangedListener in onDestroyView.
     */
    private TacSdk.OnStatusChangedListener statusListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Constraints", "onResume --- +++ called.");
        // Each return to the foreground re-reads the stored token and re-checks the portal
        // version, so the header and the badge reflect changes made while another activity was on
        // top.
        reloadUserInfo();
        this.update();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        HeaderView headerView = view.findViewById(R.id.header);
        headerView.setTitle("我的");
        headerView.hideLeftBtn();
        headerView.hideRightImage();
        headerView.hideRightText();
        mTvUserName = view.findViewById(R.id.id_user_name);
        mTvUserTele = view.findViewById(R.id.id_user_tele);
        mTvBtnLogin = view.findViewById(R.id.id_user_unLogin);
        mLineBanjia = view.findViewById(R.id.btn_my_banjian);
        mLineCard = view.findViewById(R.id.btn_my_card);
        mLinePingjia = view.findViewById(R.id.btn_my_pingjia);
        mLineZixun = view.findViewById(R.id.btn_my_zixun);
        mLineJianyi = view.findViewById(R.id.btn_my_jianyi);
        mLineTousu = view.findViewById(R.id.btn_my_tousu);
        mLineSoucang = view.findViewById(R.id.btn_my_soucang);
        mLineUpdate = view.findViewById(R.id.btn_my_update);
        mIvUpdate = view.findViewById(R.id.iv_update);
        mFiling = view.findViewById(R.id.btn_my_filing);
        mTvLogout = view.findViewById(R.id.btn_my_logout);

        // This button is visible only while no token is stored, as set by reloadUserInfo.
        mTvBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TacSdk.openLoginActivity(getActivity());
            }
        });

        mLineBanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的办件" , "/weui/user/banjian/nosub");
            }
        });

        mLineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When certId is empty (null before the profile arrives, or "" when the response
                // lacked it), the ID number is used instead; with a certId of "" and an idNumber
                // of "X1", getWebUrl receives "X1".
                if (isExpire()){
                    TacSdk.openLoginActivity(getActivity());
                }else {
                    getWebUrl(TextUtils.isEmpty(certId)?idnumber:certId);
                }
            }
        });

        mLinePingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的评价","/weui/user/pingjialist");
            }
        });

        mLineZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的咨询","/weui/user/zixun");
            }
        });

        mLineJianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的建议","/weui/user/jianyi");
            }
        });

        mLineTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的投诉","/weui/user/tousu");
            }
        });

        mLineSoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebVC("我的收藏","/weui/user/shoucang");
            }
        });

        mFiling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),FilingActivity.class);
                startActivity(intent);
            }
        });

        mLineUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update check runs only from the callback that reports the permission as
                // held; 2 is the request code passed with the permission request.
                PermissionUtils.checkAndRequestPermission(getActivity(), PermissionUtils.PERMISSIONS_STORAGE[1], 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (UIUtil.canInstallPackages(getActivity())) {
                            UIUtil.checkUpdates(getActivity(), true, 1000L);
                        } else {
                            // When installs are not yet allowed, the system page for allowing
                            // installs from this package is opened on Android O and later, and on
                            // older versions nothing happens. The result under 10086 goes to the
                            // hosting activity's onActivityResult, because the activity starts it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    && !getActivity().getPackageManager().canRequestPackageInstalls()) {
                                Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                getActivity().startActivityForResult(intent, 10086);
                            }
                        }
                    }
                });
            }
        });

        mTvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No views change here; the SDK's logout notification reaches statusListener,
                // whose onLogout calls reloadUserInfo.
                TacSdk.logout();
            }
        });
        // Sets the initial layout from the stored token before the listener is registered, since
        // the listener only reacts to later changes.
        reloadUserInfo();
        statusListener = new TacSdk.OnStatusChangedListener() {
            @Override
            public void onLogin() {
                reloadUserInfo();
            }

            @Override
            public void onLogout() {
                reloadUserInfo();
            }
        };
        // Registered after every view is bound, because both callbacks go through reloadUserInfo,
        // which touches those views.
        TacSdk.addOnStatusChangedListener(statusListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view hierarchy, so login changes no longer reach views
        // that belong to a destroyed view.
        TacSdk.removeOnStatusChangedListener(statusListener);
    }

    /**
     * Fetches the portal config and uses its certAppCardUrl as a format template filled with
     * certNo. For example, a template ending in "?no=%s" with certNo "X1" opens a URL ending in
     * "?no=X1". Network and parse failures are only logged.
     */
    private void getWebUrl(String certNo){
        OkHttpClient client = new  OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/config")
                .get()
                .build();
        //new call
        Call call = client.newCall(request);

        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "+++____onFailure: "+e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse on a worker thread for any HTTP status, so a non-JSON
                // error body lands in the JSONException branch; the body can be read only once.
                String res = response.body().string();
                Log.d("Constraints", "+++____onResponse: "+res);
                try {
                    JSONObject jsonObject = new  JSONObject(res);
                    if(jsonObject.has("code")){
                        // The code is compared as text, so both a numeric 0 and the string "0"
                        // count as success.
                        if(jsonObject.opt("code").toString().equals("0")){

                            JSONObject data = jsonObject.optJSONObject("data");
                            String url = data.optString("certAppCardUrl");
                            // The page opens only if the template is non-empty and the fragment is
                            // still attached when the response arrives.
                            if (!TextUtils.isEmpty(url) && getActivity() != null){
                                WebpageActivity.show(getActivity(),String.format(url,certNo),"我的证照");
                            }
                        }else{
                            if(jsonObject.has("msg")){
                                String  msg= jsonObject.opt("msg").toString();
                                if(msg != null){
                                    Log.d("Constraints", "+++____onResponse: "+"json error"+msg);
                                }else{
                                    Log.d("Constraints", "+++____onResponse: "+"json error");
                                }
                            }
                        }

                    }else{
                        Log.d("Constraints", "+++____onResponse: "+"json error");
                    }
                } catch (JSONException e) {
                    Log.d("Constraints", "+++____onResponse: "+"json error");
                }
            }
        });
    }

    private void gotoWebVC(String title, String pagerParam) {
        // Without a stored token the login screen opens instead of the page.
        if (this.isExpire()) {
            TacSdk.openLoginActivity(getActivity());
        }else {
            Token token = SpUtil.getLoginToken();
            String tokenSNO = token.getTokenSNO();
            String subjectType = token.getSubjectType();
            long expireTime = token.getToTime();
            String url = MainActivity.portalUrl;
            url = url+pagerParam;
            // For the path "/weui/user/zixun" this gives portalUrl +
            // "/weui/user/zixun?tokenSNO=…&subjectType=…&expireTime=…", with the token's end time
            // written as a long.
            url = url +"?tokenSNO="+tokenSNO+"&subjectType="+subjectType+"&expireTime="+expireTime;
            WebpageActivity.show(getActivity(),url,title);
        }

    }

    /**
     * 重新加载用户信息，以更新UI
     */
    public void reloadUserInfo() {
        // The signed-in layout is shown at once, but the name and phone text fill in only when
        // requestUserInfo's response returns.
        if (!this.isExpire()) {
            mTvUserName.setVisibility(View.VISIBLE);
            mTvUserTele.setVisibility(View.VISIBLE);
            mTvBtnLogin.setVisibility(View.GONE);
            mTvLogout.setVisibility(View.VISIBLE);
            this.requestUserInfo();
        } else {
            mTvUserName.setVisibility(View.GONE);
            mTvUserTele.setVisibility(View.GONE);
            mTvBtnLogin.setVisibility(View.VISIBLE);
            mTvLogout.setVisibility(View.GONE);
        }
    }

    public boolean isExpire() {
        // Returns true only when SpUtil holds no login token at all; the token's end time is not
        // consulted here.
        Token token = SpUtil.getLoginToken();
        if (token == null) {
            return true;
        }
        return false;
    }
    /**
     * Callers must ensure a token exists, since its values are read without a null check;
     * reloadUserInfo only calls this after isExpire returned false.
     */
    private void requestUserInfo() {
        Token token = SpUtil.getLoginToken();
        String tokenSNO = token.getTokenSNO();
        String subjectType = token.getSubjectType();
        String url = MainActivity.portalUrl + "/app/getUserInfo?tokenSNO="+tokenSNO+"&subjectType="+subjectType;
        OkHttpClient client = new  OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);

        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "+++____onFailure: "+e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // Only the HTTP status is logged here, not the body.
                Log.d("Constraints", "+++____onResponse: "+response.code());
                try {
                    JSONObject jsonObject = new  JSONObject(res);
                    if (jsonObject.has("code")) {
                        if (jsonObject.opt("code").toString().equals("0")){
                            final JSONObject objItem = jsonObject.optJSONObject("data");
                            // The fields and TextViews are written on the UI thread, because this
                            // callback runs on an OkHttp worker thread. A fragment that has left its
                            // activity by now has nothing to show them in.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // optString yields "" for missing keys, which sends the card
                                    // entry to its idnumber fallback. The stored name comes from
                                    // "userName", while the label shows "name".
                                    certId = objItem.optString("certId");
                                    idnumber = objItem.optString("idNumber");
                                    name = objItem.optString("userName");
                                    validateBeginTime = objItem.optString("validateBeginTime");
                                    validateEndTime = objItem.optString("validateEndTime");
                                    mTvUserName.setText(objItem.optString("name"));
                                    mTvUserTele.setText(objItem.optString("mobile"));
                                }
                            });
                        }else{
                            if(jsonObject.has("msg")){
                                String  msg= jsonObject.opt("msg").toString();
                                if(msg != null){
                                    Log.d("Constraints", "+++____onResponse: "+"json error"+msg);
                                }else{
                                    Log.d("Constraints", "+++____onResponse: "+"json error");
                                }
                            }
                        }

                    }else{
                        Log.d("Constraints", "+++____onResponse: "+"json error");
                    }
                } catch (JSONException e) {
                    Log.d("Constraints", "+++____onResponse: "+"json error");
                }
            }
        });
    }


    private void update() {
        // Read in onResume while the fragment is attached; the background work then uses only this
        // application context for the package lookup.
        final Context context = getActivity().getApplicationContext();
        ParallelTask task = new ParallelTask<Bundle>(){
            @NonNull
            @Override
            protected Bundle doInBackground(Void... values) {
                AsyncHttpClient aHttpclient = new SyncHttpClient();
                Log.d("Constraints","Checking updates at :/app/updates/info.txt");
                Bundle bundle = new Bundle();
                OkHttpClient client = new  OkHttpClient();
                //创建一个Request
                final Request request = new Request.Builder()
                        .url(MainActivity.portalUrl + "/app/api/currentversion?os=android")
                        .get()
                        .build();
                //new call
                Call call = client.newCall(request);
                try{
                    // execute blocks until the response arrives, which is why the request runs
                    // inside doInBackground rather than through enqueue.
                    Response response = call.execute();
                    String res = response.body().string();
                    JSONObject jsonObject = new  JSONObject(res);
                    if (jsonObject.has("code")){
                        if (jsonObject.opt("code").toString().equals("0")){
                            JSONObject data = jsonObject.optJSONObject("data");
                            // optInt returns 0 when "version" is missing, which never exceeds an
                            // installed version code, so no update is flagged.
                            int versionCode = data.optInt("version");
                            String description = data.optString("intro");
                            String filePath = data.optString("url");

                            //确认当前app是否是最新版本
                            PackageManager packageManager = context.getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
                            int currentVersion = packageInfo.versionCode;

                            // With a server version of 12 and an installed versionCode of 11, the
                            // path and description are put in the bundle; with 11 or less the
                            // bundle stays empty.
                            if(versionCode > currentVersion) {
                                if(description != null) {
                                    // The characters are turned back into bytes one per char as
                                    // Latin-1 and decoded as UTF-8, recovering text whose UTF-8
                                    // bytes had been read as single-byte characters.
                                    description = new String(description.getBytes("ISO-8859-1"),"UTF-8");
                                    bundle.putString("android.description", description);
                                }
                                bundle.putString("android.path",filePath);
                            }
                        }
                    }
                }catch(IOException | JSONException | PackageManager.NameNotFoundException e) {
                }
                // Any exception, a missing code or a non-zero code leaves the bundle empty, so
                // each failure is shown the same way as having no update.
                return bundle;
            }

            @Override
            protected void onPostExecute(Bundle b) {
                // Only emptiness matters here; the stored path and description are not read by
                // this fragment.
                if (b.isEmpty()) {
                    mIvUpdate.setVisibility(View.GONE);
                } else {
                    mIvUpdate.setVisibility(View.VISIBLE);
                }
            }
        };
        task.execute();
    }
}
