/*
 * Shows a filing-information screen. Its header back button closes it, and tapping its text view
 * opens a fixed web page with its own title.
 */
package com.test.jni.civilaviation_android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.test.jni.civilaviation_android.View.Nav.HeaderView;

public class FilingActivity extends Activity {
    public HeaderView headerView;

    public static final String INTENT_EXTRA_URL = "url";
    public static final String INTENT_EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filing);
        headerView = findViewById(R.id.header);
        headerView.setTitle("备案信息");

        findViewById(R.id.id_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address and title are fixed here, and both are passed to
                // FilingWebViewActivity.show.
                String url = "https://beian.miit.gov.cn/";
                String title = "备案详情";
                FilingWebViewActivity.show(FilingActivity.this, url, title);
            }
        });

        headerView.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
