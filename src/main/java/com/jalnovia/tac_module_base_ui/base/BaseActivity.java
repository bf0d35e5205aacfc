/*
 * Routes activity results for REQ_FIDO_GESTURE to the IFidoService found through ARouter, and
 * sends every other request code to the normal handling. On each onStop it runs three
 * AntiHijackingUtil checks and shows a long warning toast when none of them passes.
 */
package com.jalnovia.tac_module_base_ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.tacsdk.router.business.IFidoService;
import gov.valbenix.iam.tacsdk.utils.AntiHijackingUtil;

public class BaseActivity extends AppCompatActivity {

    /**
     * Request code 256 marks results that onActivityResult passes to IFidoService instead of the
     * superclass.
     */
    public static final int REQ_FIDO_GESTURE = 256;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_FIDO_GESTURE) {
            // The service is looked up on each result. If no provider is registered, the result is
            // dropped, and super is not called for this code either.
            IFidoService fidoService = ARouter.getInstance().navigation(IFidoService.class);
            if (fidoService != null) {
                fidoService.onActivityResult(resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 防界面劫持
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The checks run after super.onStop, each time the activity stops.
        boolean isComplianceApp = AntiHijackingUtil.checkActivity(this);
        boolean isHome = AntiHijackingUtil.isHome(this);
        boolean isReflectScreen = AntiHijackingUtil.isReflectScreen(this);


        // The warning appears only when the compliance check, the home check and the
        // reflect-screen check all return false. If any one of them is true, nothing is shown.
        if (!isComplianceApp && !isHome && !isReflectScreen) {
            Toast.makeText(this.getApplicationContext(), "应该已被覆盖，请确认环境是否安全", Toast.LENGTH_LONG).show();
        }
    }
}
