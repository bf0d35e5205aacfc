/*
 * Exercises the natural-person side of TacSdk against the test server: setup, account checks,
 * login and logout with their listener events, encrypted user info, tickets, and password, mobile
 * and forgotten-password changes. Most calls go through ok and fails, which wait for the callback
 * and return its data or its ApiException. tac.received and tac.smsCode show what the server got
 * and which SMS codes it issued.
 */
package gov.valbenix.iam.tacsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.utils.CertUtils;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TacSdkTest extends StandinBase {

    @Test
    public void initPointsTheSdkAtTheServerWithTheBuiltInCredentials() {
        // initCaa in the base setup points Retrofit at the server URL with /tacs-app/ appended.
        assertEquals(server.url() + "/tacs-app/", RxUtil.getRetrofit().baseUrl().toString());
        assertFalse(CertUtils.accessSecret.isEmpty());
        assertFalse(TacSdk.isLogin());
        // A call made without a login succeeds, and the first certificate type listed is 111.
        List<CertType> types = ok(r -> TacSdk.natural_EnquiryDocumentType(activity, r));
        assertEquals("111", types.get(0).getCodeId());
    }

    @Test
    public void registrationTakesTheAccountOnce() {
        // The name is free before registration and taken after it, so the same check then fails.
        ok((Rec<Void> r) -> TacSdk.natural_AccountRechecking(activity, "zhang", r));
        loginNature("zhang", "Pw-1");
        assertEquals(CERT, tac.received("natureEnroll").get("idNumber"));
        assertNotEquals("0", fails((Rec<Void> r) -> TacSdk.natural_AccountRechecking(activity, "zhang", r)).getCode());
    }

    @Test
    public void naturalLoginAndLogoutGoThroughManager() {
        List<String> events = new ArrayList<>();
        listener = new TacSdk.OnStatusChangedListener() {
            public void onLogin() { events.add("login"); }
            public void onLogout() { events.add("logout"); }
        };
        TacSdk.addOnStatusChangedListener(listener);
        loginNature("zhang", "Pw-1");
        // A failed login after a successful one leaves the session in place, as the checks below
        // show.
        ApiException wrong = fails((Rec<LoginUser<NaturalUser>> r) -> TacSdk.natural_Login(activity, "zhang", "nope", r));
        assertNotEquals("0", wrong.getCode());
        assertFalse(wrong.getMessage().isEmpty());

        assertTrue(TacSdk.isLogin());
        assertEquals(UserType.NATURE, TacSdk.getLoginUserType());
        assertEquals(CERT, SpUtil.getLoginNature().getAccount().getCert());
        String token = TacSdk.getToken();
        TacSdk.logout();
        // The logout without a callback gives no completion signal, so the test waits until the
        // server has received the request.
        await(() -> tac.received("logout") != null);
        assertEquals(token, tac.received("logout").get("tokenSNO"));
        assertFalse(TacSdk.isLogin());
        assertNull(TacSdk.getToken());
        // Each listener event fires exactly once, and in this order.
        assertEquals(List.of("login", "logout"), events);
        // the server forgot the token
        assertEquals("80012", fails((Rec<Void> r) -> TacSdk.logout(activity, token, r)).getCode());
    }

    @Test
    public void userInfoComesEncryptedAndDecrypts() throws Exception {
        loginNature("zhang", "Pw-1");
        NaturalUser u = ok(r -> TacSdk.getNatureUserInfo(activity, r));
        assertNotEquals("张三", u.getAccount().getName());
        // decrypte works on the object itself, so its return value is not needed here.
        u.decrypte();
        assertEquals("张三", u.getAccount().getName());
        assertEquals(CERT, u.getAccount().getCert());
        assertEquals(MOBILE, u.getAccount().getMobile());
        assertEquals("zhang", u.getAccount().getLoginNo());
        // Writing the decrypted user out throws unless it is serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(u);
    }

    @Test
    public void ticketAndTokenNeedALogin() {
        Throwable[] err = new Throwable[1];
        TacSdk.getTicket().subscribe(t -> { }, e -> err[0] = e);
        // Without a login, the error is already delivered when subscribe returns, so err[0] is set
        // and its code is 400.
        assertEquals("400", ((ApiException) err[0]).getCode());

        loginNature("zhang", "Pw-1");
        String[] got = new String[2];
        TacSdk.getTicket().subscribe(t -> got[0] = t, e -> got[0] = "error " + e);
        TacSdk.getTokenUserType(activity, new Callback<String>() {
            public void onSuccess(String type) { got[1] = type; }
        });
        await(() -> got[0] != null && got[1] != null);
        // With a login, the ticket starts with ST- and is requested with the current token.
        assertTrue(got[0].startsWith("ST-"));
        assertEquals("NATURE", got[1]);
        assertEquals(TacSdk.getToken(), tac.received("getTicket").get("tokenSNO"));
    }

    @Test
    public void passwordAndPhoneChanges() {
        loginNature("zhang", "Pw-1");
        String token = TacSdk.getToken();
        assertNotEquals("0", fails((Rec<Void> r) -> TacSdk.natureUpdatePassword(activity, token, "bad", "Pw-2", r)).getCode());
        ok((Rec<Void> r) -> TacSdk.natureUpdatePassword(activity, token, "Pw-1", "Pw-2", r));
        ok((Rec<LoginUser<NaturalUser>> r) -> TacSdk.natural_Login(activity, "zhang", "Pw-2", r));

        String mobile = "13900000000";
        ok((Rec<Void> r) -> TacSdk.sendVerifyCode(activity, mobile, VerifyCodeType.MODIFICATION_PHONE.getType(), r));
        // Sending a code must not write the mobile number to the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(mobile)));
        // A wrong code is refused before the right one is used.
        assertNotEquals("0", fails((Rec<Void> r) -> TacSdk.natural_ChangePhoneNO(activity, mobile, "000000x", token, r)).getCode());
        ok((Rec<Void> r) -> TacSdk.natural_ChangePhoneNO(activity, mobile, tac.smsCode(mobile), token, r));
        NaturalUser u = ok(r -> TacSdk.getNatureUserInfo(activity, r));
        assertEquals(mobile, u.decrypte().getAccount().getMobile());

        // a forgotten password is reset with an SMS code to the bound mobile
        ok((Rec<Void> r) -> TacSdk.sendVerifyCode(activity, mobile, VerifyCodeType.FORGET_PASSWORD.getType(), r));
        // The reset takes the login name, certificate type 111 with its number, and the code sent
        // to the bound mobile. Afterwards the certificate number works as the login name.
        ok((Rec<Void> r) -> TacSdk.natural_RetrievePassword(activity, "zhang", "111", CERT, "Pw-3", mobile, tac.smsCode(mobile), r));
        ok((Rec<LoginUser<NaturalUser>> r) -> TacSdk.natural_Login(activity, CERT, "Pw-3", r));
    }
}
