/*
 * Drives the login screen end to end against the test server. Each test registers accounts through
 * TacSdk where needed, opens LoginActivity and types into the nature or corporation tab. It then
 * checks the toasts, the SDK's login state and what the server received. watchLogin has to run
 * before the login so that its listener sees onLogin.
 */
package com.wellarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.wellarel.ui.LoginActivity;
import com.wellarel.ui.MsaCorpLoginFragment;
import com.wellarel.ui.MsaNatureLoginFragment;
import com.wellarel.ui.RegisterActivity;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import org.junit.Test;

public class LoginTest extends LoginFlowBase {

    /**
     * Returns a one-element array used as a mutable flag, because the anonymous listener can only
     * capture an effectively final local. The listener is kept in the inherited field so that
     * teardown removes it.
     */
    private boolean[] watchLogin() {
        boolean[] loggedIn = new boolean[1];
        listener = new TacSdk.OnStatusChangedListener() {
            public void onLogin() { loggedIn[0] = true; }
            public void onLogout() { }
        };
        TacSdk.addOnStatusChangedListener(listener);
        return loggedIn;
    }

    @Test
    public void natureLoginWithPassword() {
        // The account exists on the server before the screen opens, so only the typed password
        // decides the outcome.
        registerNature("zhang", "Pw123456");
        boolean[] loggedIn = watchLogin();
        LoginActivity login = openLogin();
        assertEquals("个人登录", login.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(0).getText());
        View page = page(login, MsaNatureLoginFragment.class);
        type(page, R.id.user_name_et, "zhang");
        type(page, R.id.pwd_et, "wrong123");
        click(page, R.id.login_btn);
        awaitToast("用户名或密码错误");
        // A refused login must leave the screen open and the SDK logged out.
        assertFalse(login.isFinishing() || TacSdk.isLogin());

        // the eye shows the password as text
        click(page, R.id.pwd_visiable_btn);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) page.findViewById(R.id.pwd_et)).getInputType());

        type(page, R.id.pwd_et, "Pw123456");
        click(page, R.id.login_btn);
        // The screen closing is the success signal, so the SDK state and the listener flag are
        // checked only after it.
        until(login::isFinishing);
        assertTrue(TacSdk.isLogin() && loggedIn[0]);
        // A successful login also records which user type logged in last.
        assertEquals(UserType.NATURE, SpUtil.getLastLoginType());
        // the next login screen offers the last name
        assertEquals("zhang", ((EditText) page(openLogin(), MsaNatureLoginFragment.class).findViewById(R.id.user_name_et)).getText().toString());
    }

    @Test
    public void corpLogin() {
        registerCorp("acme", "Cp-12345", "C01");
        boolean[] loggedIn = watchLogin();
        LoginActivity login = openLogin();
        // Tab 1 holds the corporation form and tab 0 the nature form.
        login.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        View page = page(login, MsaCorpLoginFragment.class);
        type(page, R.id.user_name_et, "acme");
        click(page, R.id.pwd_visiable_btn);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) page.findViewById(R.id.pwd_et)).getInputType());
        type(page, R.id.pwd_et, "Cp-12345");
        click(page, R.id.login_btn);
        until(login::isFinishing);
        assertTrue(TacSdk.isLogin() && loggedIn[0]);
        assertEquals(UserType.CORPORATION, SpUtil.getLastLoginType());
        // The corporation login request carries the device identifier under deviceNo.
        assertEquals(DeviceUtils.getDeviceId(), tac.received("corpLogin").get("deviceNo"));
    }

    @Test
    public void emptyFieldsAreRefusedAndRegisterOpens() {
        LoginActivity login = openLogin();
        View page = page(login, MsaNatureLoginFragment.class);
        // The name field is empty, so the name check fires first. Once a name is set, the empty
        // password gives the second toast.
        type(page, R.id.user_name_et, "");
        click(page, R.id.login_btn);
        awaitToast("请输入用户名");
        type(page, R.id.user_name_et, "zhang");
        click(page, R.id.login_btn);
        awaitToast("请输入密码");
        // Neither refused attempt reached the server.
        assertEquals(null, tac.received("natureLoginWithPassword"));

        // Both tabs offer registration; this time it is reached from the corporation tab.
        click(page(login, MsaCorpLoginFragment.class), R.id.register_btn);
        next(login, RegisterActivity.class);
    }
}
