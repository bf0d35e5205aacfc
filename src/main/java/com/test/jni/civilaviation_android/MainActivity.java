/*
 * Hosts the app's four bottom tabs in a FragmentTabHost. The tabs are built from parallel arrays
 * of names, icons and fragment classes, which must keep the same length and order. On creation it
 * initializes the token SDK with tacUrl, listens for a "tabbar" broadcast that jumps back to the
 * first tab, builds the tabs and reports the app opening to the portal. The back and search keys
 * first step back in the web view of the second or third tab before falling to the default
 * handling.
 */
package com.test.jni.civilaviation_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.test.jni.civilaviation_android.unit.UIUtil;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends FragmentActivity {
    /**
     * 选项卡图片
     */
    private static final int TAB_IMAGES[] = new int[]{R.drawable.img_tab_home,
            R.drawable.img_tab_work, R.drawable.img_tab_interact, R.drawable.img_tab_my};

    /**
     * 选项卡名称
     */
    public static final String TAB_NAMES_HOME = "首页";
    public static final String TAB_NAMES_WORK = "办事";
    public static final String TAB_NAMES_INTERACT = "互动";
    public static final String TAB_NAMES_MY = "我的";

    /**
     * Each name is also used as a tab tag, which FragmentTabHost uses as the fragment tag that
     * onKeyDown later looks up.
     */
    private static final String TAB_NAMES[] = new String[]{TAB_NAMES_HOME, TAB_NAMES_WORK,
            TAB_NAMES_INTERACT, TAB_NAMES_MY};

    /** Portal content server and the second portal host; system properties point them elsewhere. */
    public static String portalUrl = System.getProperty("portal.url", "https://zwfw.caac.gov.cn");
    /**
     * Both fields are read once when the class loads; because they are public and static, other
     * screens build their request URLs from them.
     */
    public static String govPortalUrl = System.getProperty("gov.portal.url", "https://gov-portal.example");

    /**
     * tabhost
     */
    private FragmentTabHost mTabHost;

    /**
     * Fragment array
     */
    private Class fragmentArray[] = new Class[]{HomeFragment.class, WorkFragment.class,
            WorkFragment.class, MyFragment.class};

    /**
     * layout inflater
     */
    private LayoutInflater layoutInflater;

    /**
     * Passed to the SDK initialization in onCreate and, like the portal URLs, taken from a system
     * property with a fallback.
     */
    public static String tacUrl = System.getProperty("tac.url", "http://203.0.113.10:8050");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TacSdk.initCaa(this, tacUrl, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("tabbar");
        // Registered here and unregistered in onDestroy, so broadcasts only arrive while this
        // activity exists.
        registerReceiver(mReceiver, filter);
        initView();
        // recordOpen sends its report in the background, and onCreate does not wait for the
        // result.
        recordOpen();
    }

    /**
     * Any broadcast with action "tabbar" received while registered selects the first, home tab.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("tabbar".equals(action)) {
                mTabHost.setCurrentTab(0);
            }

        }
    };

    /**
     * 初始化组件
     */
    private void initView() {
        // 实例化布局对象
        layoutInflater = LayoutInflater.from(this);

        // 实例化TabHost对象，得到TabHost
        mTabHost = findViewById(android.R.id.tabhost);
        // realTabContent is the container into which the selected tab's fragment is placed.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realTabContent);

        // 得到fragment的个数
        int count = fragmentArray.length;

        // Index i picks the name, icon and class for each tab. Every fragment gets its position as
        // the "index" argument, which is the only difference between tabs 1 and 2, since both use
        // WorkFragment.
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_NAMES[i]).setIndicator(
                    getTabItemView(i));
            Bundle args = new Bundle();
            args.putInt("index", i);
            // 将Tab按钮添加进Tab选项卡中
            mTabHost
                    .addTab(tabSpec, fragmentArray[i], args);
        }

        // setShowDividers exists from API level 11 onward, which the greater-than-10 check
        // matches.
        if (Build.VERSION.SDK_INT > 10) {
            mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }

    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated with no parent because the tab host attaches the indicator view itself.
        View view = layoutInflater.inflate(R.layout.main_tab_item_view, null);

        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(TAB_IMAGES[index]);

        TextView textView = view.findViewById(R.id.textview);
        textView.setText(TAB_NAMES[index]);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code marked as the app-install result. On success, UIUtil.checkUpdates runs
            // again with true and 1000L; on cancel, the user is told to allow installs from
            // unknown sources.
            case 10086:     //安装app结果的response
                if (resultCode == RESULT_OK) {
                    UIUtil.checkUpdates(this, true, 1000L);
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this.getApplicationContext(), "安装app需要您勾选允许安装未知应用权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听手机的back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When tab 1 or 2 shows a WorkFragment whose web view has history, the key goes back one
        // page and is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
            try {
                int currentTab = mTabHost.getCurrentTab();
                if (currentTab == 1) {
                    WorkFragment workFragment = (WorkFragment) getSupportFragmentManager().findFragmentByTag(TAB_NAMES_WORK);
                    if (workFragment != null) {
                        if (workFragment.mWebView.canGoBack()) {
                            workFragment.mWebView.goBack();
                            return true;
                        }
                    }
                } else if (currentTab == 2) {
                    WorkFragment interactFragment = (WorkFragment) getSupportFragmentManager().findFragmentByTag(TAB_NAMES_INTERACT);
                    if (interactFragment != null) {
                        if (interactFragment.mWebView.canGoBack()) {
                            interactFragment.mWebView.goBack();
                            return true;
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
        // Reached when no web view could go back or an exception was swallowed; the key then gets
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }


    //上报设备号
    private void recordOpen() {
        OkHttpClient client = new OkHttpClient();
        // Values are joined without encoding, and the token goes in through its string form, so
        // USER_ID reads "null" when nobody is logged in.
        String url = govPortalUrl + "/app/recordOpen" + "?DEVICE_TYPE=Android&COOKIE=" + getDeviceNo() + "&USER_ID=" + SpUtil.getLoginToken();
        Request request;

        request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The result is only logged; neither failure nor success changes the UI.
                Log.d("MainActivity", "+++____recordOpen: " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("MainActivity", "+++____recordOpen: " + response.body().string());

            }
        });
    }

    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, for example font scale
        // 1.0, so system display settings such as font size do not change the app's layout.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * 获取DeviceNo
     */
    private String getDeviceNo() {
        // Starts empty, so a missing permission or any other exception returns "" rather than
        // failing the caller.
        String result = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            result = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("MainActivity", "+++____DeviceNo: " + result);
        return result;
    }
}
