/*
 * Exposes login services through a router path: it opens LoginActivity, reports login state and
 * the last user type from SpUtil storage, and forwards listener registration and logout to the
 * Manager singleton. No state is held in the class itself.
 */
package com.wellarel;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellarel.ui.LoginActivity;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.router.business.ILoginService;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

/**
 * Registers this implementation under the router path "/wellarel/login".
 */
@Route(path = "/wellarel/login")
public class IMsaLoginServiceImpl implements ILoginService {

    /**
     * Does nothing; no setup is needed before the other methods are called.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void openLoginActivity(Context context) {

        // No flags are added, so when the caller's context is not an Activity, starting the
        // activity may need FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isLogin() {
        return SpUtil.getIsLogin();
    }

    @Override
    public UserType getLoginUserType() {
        return SpUtil.getLastLoginType();
    }

    @Override
    public void logout() {
        // The server logout is sent only when logged in with a stored token, and both its result
        // and its error are ignored.
        if (isLogin() && SpUtil.getLoginToken() != null) {
            RxUtil.getTacSdkService().logout(SpUtil.getLoginToken().getTokenSNO())
                    .compose(RxUtil.netTransformer())
                    .subscribe(msg -> {

                    }, err -> {

                    });
        }
        // Runs right after subscribing rather than after the server reply, so the local logout
        // happens even when the request fails or none was sent.
        Manager.getInst().onLogout();
    }

    @Override
    public void addOnStatusChangedListener(TacSdk.OnStatusChangedListener listener) {
        Manager.getInst().addOnStatusChangedListener(listener);
    }

    @Override
    public void removeOnStatusChangedListener(TacSdk.OnStatusChangedListener listener) {
        Manager.getInst().removeOnStatusChangedListener(listener);
    }

    @Override
    public Intent getLoginIntent(Context context, UserType userType) {
        // The userType argument is not used; every user type gets the same LoginActivity intent.
        return new Intent(context, LoginActivity.class);
    }
}
