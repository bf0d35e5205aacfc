/*
 * Logs in natural persons with either a password or a face image, prefilling the username with the
 * last natural-person login saved by SpUtil. Each path sends one request; on data, it passes the
 * login mode, the result and the username to Manager.onNaturalLogin, then raises loginResult.
 */
package com.wellarel.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

public class NatureLoginVm extends LoginVm {

    public NatureLoginVm(@NonNull Application application) {
        super(application);
        userName.set(SpUtil.getLastLoginNatural());
    }

    @Override
    public void login() {
        if(!formValidation())
            return;
        // The three certificate fields are sent as empty strings, and the last two arguments as
        // null.
        String certTypeId = "";
        String certTypeCode = "";
        String certTypeName = "";
        // Captured before the request so onData passes the same username even if the field changes
        // in the meantime.
        String uname = userName.get();
        RxUtil.getTacSdkService().natureLoginWithPassword(certTypeId,certTypeCode,certTypeName,uname,password.get(),null,null)
                .compose(RxUtil.netTransformer(NatureLoginVm.this))
                .subscribe(new MsgObserver<LoginUser<NaturalUser>>() {
                    @Override
                    protected void onData(@Nullable LoginUser<NaturalUser> data) {
                        Manager.getInst().onNaturalLogin(LoginMode.PASSWORD,data,uname);
                        loginResult.setValue(true);
                    }
                });
    }

    @Override
    public void forgetPwd() {
        // Only shows a toast with the literal text "forgetPwd".
        showToast.setValue("forgetPwd");
    }

    /**
     * 人脸登录
     */
    @Override
    public void loginByFace(String pictureControlsVersion, String photoBase64) {
        // No formValidation here. Whatever userName holds is sent with the version and image.
        String uname = userName.get();
        // Sends the username, the picture controls version and the Base64 photo, in that order.
        RxUtil.getTacSdkService().natureLoginWithFace(uname,pictureControlsVersion,photoBase64)
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<LoginUser<NaturalUser>>() {
                    @Override
                    protected void onData(@Nullable LoginUser<NaturalUser> data) {
                        // Recorded as a FACE login, unlike the PASSWORD mode of login.
                        Manager.getInst().onNaturalLogin(LoginMode.FACE,data,uname);
                        loginResult.setValue(true);
                    }
                });
    }
}
