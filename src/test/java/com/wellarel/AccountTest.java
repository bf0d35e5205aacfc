/*
 * Runs the account flows through the login module's screens against the TAC server reached through
 * `tac`. The flows are natural and corporate password reset by SMS, corporate activation, the
 * profile for both account kinds, phone and password changes, and logout. Each flow is clicked
 * through with the base class's find, type, click and await helpers. Success is judged by logging
 * in again or by what the screens show. `tac` also supplies the SMS codes the server issued and
 * the requests it received. The rule tests check that bad input leaves the stored password as it
 * was.
 */
package com.wellarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.wellarel.ui.AuthLevelActivity;
import com.wellarel.ui.LoginActivity;
import com.wellarel.ui.MsaCorpLoginFragment;
import com.wellarel.ui.MsaCorpProfileFragment;
import com.wellarel.ui.MsaModifyPhoneActivity;
import com.wellarel.ui.MsaModifyPwdActivity;
import com.wellarel.ui.ResetPasswordFrg;
import com.wellarel.ui.ResultFrg;
import com.wellarel.ui.UserInfoActivity;
import com.wellarel.ui.corp.forgetpassword.CorpForgetPasswordByPhoneFrg;
import com.wellarel.ui.corp.forgetpassword.CorpForgetPwdActivity;
import com.wellarel.ui.nature.forgetPassWord.NaturaForgetPwdActivity;
import com.wellarel.vm.CorpActiviteVm;
import com.wellarel.vm.CorpVm;
import com.wellarel.vm.NatureForgetPwdVm;
import com.wellarel.vm.NatureVm;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs from the app's entry points (the login screen's forget buttons, the profile
 * TacSdk opens), against the stand-in TAC server.
 */
public class AccountTest extends LoginFlowBase {
    /**
     * Password every test registers or logs in with first.
     */
    private static final String PWD = "Abc12345";
    /**
     * Password the change and reset flows set. Later logins check it took effect.
     */
    private static final String NEW_PWD = "Xyz67890";
    /**
     * Set by profile() so that modifyPhone can pause and resume the profile screen.
     */
    private ActivityController<UserInfoActivity> profileCtl;

    // ---- helpers

    private static String text(View root, int id) {
        // Fails through find's assertNotNull when the id is absent. It throws ClassCastException
        // when the view is not a TextView.
        return ((TextView) find(root, id)).getText().toString();
    }

    private void assertNatureLogin(String pwd) {
        // Logs in straight through TacSdk, not through the screens, so it checks which password
        // the server accepts now.
        LoginUser<NaturalUser> u = ok(r -> TacSdk.natural_Login(activity, "zhang", pwd, r));
        assertNotNull(u.getToken());
    }

    /** The natural forget-password form from the login screen, filled in. */
    private NaturaForgetPwdActivity natureForgetHome() {
        LoginActivity login = openLogin();
        click(root(login), R.id.forget_pwd_btn);
        // next checks that the forget button started this exact activity class before building it.
        NaturaForgetPwdActivity a = next(login, NaturaForgetPwdActivity.class);
        type(root(a), R.id.tacsdk_nature_name, "张三");
        type(root(a), R.id.tacsdk_user_id, CERT);
        return a;
    }

    /** Natural forget-password form up to the reset screen, with the given SMS code. */
    private NaturaForgetPwdActivity natureForgetToReset(String code) {
        NaturaForgetPwdActivity a = natureForgetHome();
        View v = root(a);
        click(v, R.id.tacsdk_forget_password_by_phone);
        // The phone page appears only after the switch finishes, so the test polls for its send
        // button.
        await(() -> a.findViewById(R.id.tacsdk_send_verify_code) != null);
        // The shown mobile keeps only its first and last digit, so MOBILE must begin with 1 and
        // end with 0.
        assertEquals("1****0", text(v, R.id.tacsdk_mobile));
        click(v, R.id.tacsdk_send_verify_code);
        // smsCode turns non-null once the server has issued a code for MOBILE.
        await(() -> tac.smsCode(MOBILE) != null);
        // A null argument means the code the server really sent. Any other value, such as
        // "000000", is typed as given.
        type(v, R.id.tacsdk_verify_code, code == null ? tac.smsCode(MOBILE) : code);
        click(v, R.id.tacsdk_next_step);
        await(() -> a.findViewById(R.id.tacsdk_reset_password) != null);
        return a;
    }

    private static void setPassword(View v, String pwd, String confirm) {
        type(v, R.id.tacsdk_password, pwd);
        type(v, R.id.tacsdk_password_confirm, confirm);
        // Both fields go through type, so password fields receive the text through a paste.
        click(v, R.id.tacsdk_reset_password);
    }

    /** Logs in through TacSdk and opens the profile the way the app does. */
    private UserInfoActivity profile(boolean corp) {
        if (corp) {
            registerCorp("acme", PWD, "1");
            LoginUser<CorpUser> u = ok(r -> TacSdk.corpLogin(activity, "acme", PWD, r));
            // The corporate login is reported to Manager by hand, as the app does after its own
            // login call.
            Manager.getInst().onCorpLogin(LoginMode.PASSWORD, u, "acme");
        } else {
            // Natural accounts are registered and logged in here in one step.
            loginNature("zhang", PWD);
        }
        TacSdk.openLoginUserProfileActivity(activity);
        // The profile activity is built from the intent TacSdk started. Its controller is kept in
        // profileCtl.
        profileCtl = started(activity, UserInfoActivity.class);
        UserInfoActivity a = profileCtl.get();
        // An empty user type means the account has not loaded yet.
        await(() -> text(root(a), R.id.user_type).length() > 0);
        return a;
    }

    // ---- jobs

    @Test
    public void natureForgetByPhoneThenLogin() {
        registerNature("zhang", PWD);
        NaturaForgetPwdActivity a = natureForgetToReset(null);
        setPassword(root(a), NEW_PWD, NEW_PWD);
        View result = awaitPage(a, ResultFrg.class);
        click(result, R.id.tacsdk_next);
        // The result page's next button finishes the reset activity. That activity then started
        // the login screen, which is why next is called on `a`.
        assertTrue(a.isFinishing());

        LoginActivity login = next(a, LoginActivity.class);
        type(root(login), R.id.user_name_et, "zhang");
        type(root(login), R.id.pwd_et, NEW_PWD);
        click(root(login), R.id.login_btn);
        // The login screen finishes itself once the login succeeds.
        await(login::isFinishing);
        assertTrue(TacSdk.isLogin());
    }

    @Test
    public void corpForgetByPhoneThenLogin() {
        registerCorp("acme", PWD, "1");
        LoginActivity login = openLogin();
        View corpLogin = awaitPage(login, MsaCorpLoginFragment.class);
        click(corpLogin, R.id.forget_pwd_btn);
        CorpForgetPwdActivity a = next(login, CorpForgetPwdActivity.class);
        View v = root(a);
        // The corporate form can be filled only after the certificate type has loaded.
        await(() -> text(v, R.id.tacsdk_cert_type).length() > 0);
        type(v, R.id.tacsdk_corporation_credit_code, CREDIT);
        type(v, R.id.tacsdk_user_id, CERT);
        click(v, R.id.tacsdk_forget_password_by_phone);
        // Unlike the natural flow, the corporate flow has the mobile typed in, not shown masked.
        type(v, R.id.tacsdk_mobile, MOBILE);
        click(v, R.id.tacsdk_send_verify_code);
        await(() -> tac.smsCode(MOBILE) != null);
        type(v, R.id.tacsdk_verify_code, tac.smsCode(MOBILE));
        click(v, R.id.tacsdk_next_step);
        await(() -> a.findViewById(R.id.tacsdk_reset_password) != null);
        setPassword(v, NEW_PWD, NEW_PWD);
        click(awaitPage(a, ResultFrg.class), R.id.tacsdk_next);

        login = next(a, LoginActivity.class);
        corpLogin = awaitPage(login, MsaCorpLoginFragment.class);
        type(corpLogin, R.id.user_name_et, "acme");
        type(corpLogin, R.id.pwd_et, NEW_PWD);
        click(corpLogin, R.id.login_btn);
        await(login::isFinishing);
        assertTrue(TacSdk.isLogin());
    }

    @Test
    public void corpForgetKeepsItsStepWhenRecreated() {
        LoginActivity login = openLogin();
        click(awaitPage(login, MsaCorpLoginFragment.class), R.id.forget_pwd_btn);
        // started keeps the controller so that the activity can be recreated below.
        ActivityController<CorpForgetPwdActivity> c = started(login, CorpForgetPwdActivity.class);
        await(() -> text(root(c.get()), R.id.tacsdk_cert_type).length() > 0);
        type(root(c.get()), R.id.tacsdk_corporation_credit_code, CREDIT);
        type(root(c.get()), R.id.tacsdk_user_id, CERT);
        click(root(c.get()), R.id.tacsdk_forget_password_by_phone);
        c.recreate();
        // Lets one frame pass so the recreated activity restores its fragments.
        until(() -> true);
        // page throws AssertionError when the phone step's fragment is missing after recreation.
        page(c.get(), CorpForgetPasswordByPhoneFrg.class);
    }

    @Test
    public void corpActivationWithoutCertType() {
        // The view model is driven directly on the application, without the activation screen.
        CorpActiviteVm vm = new CorpActiviteVm(RuntimeEnvironment.getApplication());
        vm.corpType.set(new CorpType("1", "企业法人"));
        // With the certificate type hidden, the serial number request must work from the corp type
        // alone.
        vm.isShowCertType.set(false);
        vm.companyName.set("示例公司");
        vm.creditCode.set(CREDIT);
        vm.corpName.set("李四");
        vm.idNumber.set(CERT);
        vm.corpActiveGetSerialNumber(activity);
        // step becomes 2 once the serial number has come back.
        await(() -> Integer.valueOf(2).equals(vm.step.getValue()));
        vm.mobile.set(MOBILE);
        vm.sendVerifyCode(activity);
        // The code request must reach the server from step 2.
        await(() -> tac.smsCode(MOBILE) != null);
    }

    @Test
    public void natureProfileShowsTheAccount() {
        UserInfoActivity p = profile(false);
        View v = root(p);
        assertEquals("自然人", text(v, R.id.user_type));
        String shown = collectTexts(v);
        // Login names are masked to their first and last letter, so "zhang" shows as "z****g". The
        // collected text is the failure message.
        assertTrue(shown, shown.contains("z****g") && shown.contains("身份证") && shown.contains("1****4") && shown.contains("1****0"));
        // The unmasked account is read from the profile's NatureVm to confirm the right one
        // loaded.
        NaturalAccount account = ViewModelProviders.of(p).get(NatureVm.class).naturalInfoLiveData.getValue().getAccount();
        assertEquals("zhang", account.getLoginNo());
        assertEquals(CERT, account.getCert());
        assertTrue(shown, shown.contains("三级"));
        click(v, R.id.auth_level_lay);
        // The auth level row opens AuthLevelActivity, which must offer the level-up button.
        assertNotNull(next(p, AuthLevelActivity.class).findViewById(R.id.level_up_btn));
    }

    @Test
    public void corpProfileShowsTheAccount() {
        View v = root(profile(true));
        // The corporate login name "acme" shows as "a****e".
        assertEquals("法人", text(v, R.id.user_type));
        String shown = collectTexts(v);
        assertTrue(shown, shown.contains("a****e") && shown.contains("李四") && shown.contains("1****4"));
    }

    @Test
    public void corpProfileToastsAsOftenAfterThePasswordPage() {
        UserInfoActivity p = profile(true);
        CorpVm vm = ViewModelProviders.of(p).get(CorpVm.class);
        int shown = ShadowToast.shownToastCount();
        vm.showToast.setValue("x");
        // Counts the toasts one showToast value produces before the password page has been
        // visited.
        int once = ShadowToast.shownToastCount() - shown;
        click(root(p), R.id.change_pwd_lay);
        awaitPage(p, ResetPasswordFrg.class);
        p.onBackPressed();
        awaitPage(p, MsaCorpProfileFragment.class);
        shown = ShadowToast.shownToastCount();
        vm.showToast.setValue("x");
        // The same count after returning means the round trip adds no extra toast for one value.
        assertEquals(once, ShadowToast.shownToastCount() - shown);
    }

    @Test
    public void modifyPhone() {
        UserInfoActivity p = profile(false);
        click(root(p), R.id.mobile_lay);
        MsaModifyPhoneActivity a = next(p, MsaModifyPhoneActivity.class);
        View v = root(a);
        type(v, R.id.tacsdk_mobile, "13912345678");
        click(v, R.id.tacsdk_send_verify_code);
        await(() -> tac.smsCode("13912345678") != null);
        type(v, R.id.tacsdk_verify_code, tac.smsCode("13912345678"));
        click(v, R.id.commitBtn);
        View result = awaitPage(a, ResultFrg.class);
        assertEquals("更换手机号成功！", text(result, R.id.tacsdk_result_text));
        click(result, R.id.tacsdk_next);
        assertTrue(a.isFinishing());

        // Pausing and resuming makes the profile reload, and it must then show the new number
        // masked as "1****8".
        profileCtl.pause().resume();
        await(() -> collectTexts(root(p)).contains("1****8"));
    }

    @Test
    public void modifyPasswordThenLogin() {
        UserInfoActivity p = profile(false);
        click(root(p), R.id.change_pwd_lay);
        MsaModifyPwdActivity a = next(p, MsaModifyPwdActivity.class);
        View v = root(a);
        type(v, R.id.tacsdk_password_old, PWD);
        setPassword(v, NEW_PWD, NEW_PWD);
        assertEquals("修改密码成功！", text(awaitPage(a, ResultFrg.class), R.id.tacsdk_result_text));
        assertNatureLogin(NEW_PWD);
    }

    @Test
    public void logoutFromProfile() {
        UserInfoActivity p = profile(true);
        assertTrue(TacSdk.isLogin());
        click(root(p), R.id.logout);
        assertTrue(p.isFinishing());
        assertFalse(TacSdk.isLogin());
    }

    // ---- rules

    @Test
    public void wrongSmsCodeKeepsThePassword() {
        registerNature("zhang", PWD);
        NaturaForgetPwdActivity a = natureForgetToReset("000000");
        setPassword(root(a), NEW_PWD, NEW_PWD);
        awaitToast("验证码错误");
        // No result page may appear after a rejected code.
        assertNull(a.findViewById(R.id.tacsdk_result_text));
        // The original password must still log in.
        assertNatureLogin(PWD);
    }

    @Test
    public void accountToActivateReachesNeedActiveAccount() {
        registerNature("zhang", PWD);
        NaturaForgetPwdActivity a = natureForgetHome();
        // The server's next reply to natureGetUserInfoByCert carries Msg.CODE_ACTIVATE.
        tac.answerNext("natureGetUserInfoByCert", Msg.CODE_ACTIVATE);
        click(root(a), R.id.tacsdk_forget_password_by_phone);
        NatureForgetPwdVm vm = ViewModelProviders.of(a).get(NatureForgetPwdVm.class);
        await(() -> Boolean.TRUE.equals(vm.needActiveAccount.getValue()));
        // The flow stops at needActiveAccount without opening the phone step.
        assertNull(a.findViewById(R.id.tacsdk_send_verify_code));
    }

    @Test
    public void mismatchedNewPasswordsSendNothing() {
        registerNature("zhang", PWD);
        NaturaForgetPwdActivity a = natureForgetToReset(null);
        setPassword(root(a), NEW_PWD, NEW_PWD + "x");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch is caught on the screen. The test asserts with a toast that no reset request
        // reached the server.
        assertNull(tac.received("forgetPwdMobilePhone"));
    }

    @Test
    public void wrongOldPasswordKeepsThePassword() {
        UserInfoActivity p = profile(false);
        click(root(p), R.id.change_pwd_lay);
        MsaModifyPwdActivity a = next(p, MsaModifyPwdActivity.class);
        View v = root(a);
        type(v, R.id.tacsdk_password_old, "Wrong1234");
        setPassword(v, NEW_PWD, NEW_PWD);
        awaitToast("原密码错误");
        assertNull(a.findViewById(R.id.tacsdk_result_text));
        // A wrong old password leaves the stored one working.
        assertNatureLogin(PWD);
    }

    /**
     * Walks the tree depth-first, hidden views included. Each TextView's text, typed EditText
     * content too, is followed by '|' so that adjacent texts stay apart. Other views add only
     * their children's text.
     */
    private static String collectTexts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(collectTexts(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
