/*
 * Corporate variant of the login view model: it prefills the last corporate username and checks
 * the form. It then logs in with the device ID and hands the returned user to the SDK manager
 * before reporting success.
 */
package com.wellarel.vm;

import android.app.Application;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

public class CorpLoginVm extends LoginVm {

    public CorpLoginVm(Application application) {
        super(application);
        userName.set(SpUtil.getLastLoginCorp());
    }

    @Override
    public void forgetPwd() {
    }

    @Override
    public void login() {
        if (!formValidation()) {
            return;
        }
        // Captured before the request, so the name recorded with the login is the one that was
        // sent, even if the field changes while the call is running.
        final String userNameStr = userName.get();
        String deviceId = DeviceUtils.getDeviceId();
        RxUtil.getTacSdkService().corpLogin(deviceId, userNameStr, password.get())
                .compose(RxUtil.netTransformer(CorpLoginVm.this))
                .subscribe(new MsgObserver<LoginUser<CorpUser>>() {
                    @Override
                    protected void onData(LoginUser<CorpUser> user) {
                        // onCorpLogin runs before loginResult is set, so observers react only
                        // after the manager has been given the user.
                        Manager.getInst().onCorpLogin(LoginMode.PASSWORD, user,userNameStr);
                        loginResult.setValue(true);
                    }
                });
    }
}
