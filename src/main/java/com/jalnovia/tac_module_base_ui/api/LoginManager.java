/*
 * Starts password logins for natural persons and for corporations through the TacSdk service and
 * delivers the result to the caller's observer. Each request passes through RxUtil.netTransformer
 * with the fragment given at construction.
 */
package com.jalnovia.tac_module_base_ui.api;

import androidx.fragment.app.Fragment;

import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;

/**
 * Password logins bound to a fragment's lifecycle. Like TacSdk's login calls, it does not record
 * the login with Manager; the observer does that.
 */
public class LoginManager {

    private final Fragment fragment;

    public LoginManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void naturalLoginWithPassword(String loginNo, String pwd, MsgObserver<LoginUser<NaturalUser>> observer) {
        // Only the login number and password come from the caller; the three leading strings are
        // sent empty and the last two arguments as null.
        RxUtil.getTacSdkService().natureLoginWithPassword("", "", "", loginNo, pwd, null, null)
                .compose(RxUtil.netTransformer(fragment))
                .subscribe(observer);
    }

    public void corpLoginWithPassword(String loginNo, String pwd, MsgObserver<LoginUser<CorpUser>> observer) {
        // The corporate login also sends the device id from DeviceUtils.
        RxUtil.getTacSdkService().corpLogin(DeviceUtils.getDeviceId(), loginNo, pwd)
                .compose(RxUtil.netTransformer(fragment))
                .subscribe(observer);
    }
}
