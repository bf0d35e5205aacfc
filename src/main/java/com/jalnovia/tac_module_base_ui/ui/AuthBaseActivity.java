/*
 * Keeps a screen open only while a TacSdk user is signed in. onCreate registers with the Manager
 * for status changes and finishes at once if TacSdk reports no login. A later logout also finishes
 * it, and onDestroy unregisters the listener.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.os.Bundle;

import com.jalnovia.tac_module_base_ui.base.BaseActivity;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.TacSdk;

class AuthBaseActivity extends BaseActivity implements TacSdk.OnStatusChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Manager.getInst().addOnStatusChangedListener(this);
        if (!TacSdk.isLogin()){
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Manager.getInst().removeOnStatusChangedListener(this);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onUserInfoUpdate() {

    }

    @Override
    public void onLogout() {
        finish();
    }
}
