/*
 * Base for login screens. It holds the username and password bound to the form, checks required
 * fields and reports the first missing one through showToast, and offers a one-shot loginResult
 * for subclasses to raise. Subclasses supply login and forgetPwd; loginByFace does nothing unless
 * overridden, and register opens RegisterActivity from the given context.
 */
package com.wellarel.vm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.wellarel.ui.RegisterActivity;

import gov.valbenix.iam.tacsdk.base.vm.RxViewModel;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

public abstract class LoginVm extends RxViewModel {
    public ObservableField<String> userName = new ObservableField<String>();
    public ObservableField<String> password = new ObservableField<String>();
    public SingleLiveEvent<Boolean> loginResult = new SingleLiveEvent<Boolean>();

    public LoginVm(@NonNull Application application) {
        super(application);
    }

    public abstract void login();

    /**
     * 人脸登录
     */
    public void loginByFace(String image, String key) {

    }
    public abstract void forgetPwd();

    public void register(Context ctx) {
        ctx.startActivity(new Intent(ctx, RegisterActivity.class));
    }

    /**
     * The username is checked first. Example: with both fields empty, only "请输入用户名" is shown and
     * false is returned.
     */
    public boolean formValidation() {
        if (TextUtils.isEmpty(userName.get())) {
            showToast.setValue("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(password.get())) {
            showToast.setValue("请输入密码");
            return false;
        }
        return true;
    }
}
