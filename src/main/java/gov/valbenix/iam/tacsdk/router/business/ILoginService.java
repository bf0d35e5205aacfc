package gov.valbenix.iam.tacsdk.router.business;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.UserType;

/**
 * 登录模块
 */
public interface ILoginService extends IProvider {

    boolean isLogin();

    UserType getLoginUserType();

    void openLoginActivity(Context context);

    /**
     * Opens the login page, unless the module has one for natural persons alone.
     */
    default void openNatureLoginPage(Context context) {
        openLoginActivity(context);
    }

    /**
     * Opens the login page, unless the module has one for corporations alone.
     */
    default void openCorpLoginPage(Context context) {
        openLoginActivity(context);
    }

    Intent getLoginIntent(Context context, UserType userType);

    void logout();

    void addOnStatusChangedListener(TacSdk.OnStatusChangedListener listener);

    void removeOnStatusChangedListener(TacSdk.OnStatusChangedListener listener);
}
