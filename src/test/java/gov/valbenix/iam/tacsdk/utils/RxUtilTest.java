/*
 * Exercises the SDK's request pipeline against the local server that StandinBase reaches through
 * tac and server. Code 80011 makes the SDK refresh the token through delayToken and repeat the
 * call, and code 80012 logs out and closes the screen. Fields travel under KV.k aliases and are
 * signed by SecOkHttpInterceptor, and password fields are changed on the wire. A server error
 * surfaces as an ApiException and a toast. tac.answerNext forces an error code onto the next call
 * of a method; tac.received gives the fields as the server read them, and tac.wire gives them as
 * they travelled.
 */
package gov.valbenix.iam.tacsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.NeedLoginException;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.rpc.transport.KV;
import gov.valbenix.iam.tacsdk.rpc.transport.SecOkHttpInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RxUtilTest extends StandinBase {

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() {
        loginNature("zhang", "Pw-1");
        Token before = SpUtil.getLoginToken();
        // Only the first natureGetInfo gets 80011; the repeated call after the refresh is answered
        // normally, which is why ok still yields a user.
        tac.answerNext("natureGetInfo", "80011");
        NaturalUser u = ok(r -> TacSdk.getNatureUserInfo(activity, r));
        assertEquals(CERT, u.decrypte().getAccount().getCert());
        // The refresh must send the stored refresh token and store the new one, while the tokenSNO
        // stays the same; replacing the whole token or skipping the save fails one of these
        // checks.
        assertEquals(before.getRefreshToken(), tac.received("delayToken").get("refreshToken"));
        assertNotEquals(before.getRefreshToken(), SpUtil.getLoginToken().getRefreshToken());
        assertEquals(before.getTokenSNO(), SpUtil.getLoginToken().getTokenSNO());
    }

    @Test
    public void reloginCodeLogsOutAndClosesTheScreen() {
        loginNature("zhang", "Pw-1");
        tac.answerNext("natureGetInfo", "80012");
        ApiException e = fails((Rec<NaturalUser> r) -> TacSdk.getNatureUserInfo(activity, r));
        assertTrue(e instanceof NeedLoginException);
        // Code 80012 must both clear the login and finish the activity that made the call.
        assertFalse(TacSdk.isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestsAreAliasedSignedAndChecked() throws IOException {
        ok((Rec<Void> r) -> TacSdk.natural_AccountRechecking(activity, "zhang", r));
        Map<String, String> wire = tac.wire("natureCheckAccountInexistence");
        // On the wire the field appears only under its alias, never under its plain name.
        assertEquals("zhang", wire.get(KV.k("loginNo")));
        assertFalse(wire.containsKey("loginNo"));

        // A hand-built request with the plain field name and a different value; the interceptor is
        // expected to alias and sign it on its own.
        Request req = new Request.Builder().url(server.url() + "/tacs-app/natureCheckAccountInexistence")
                .post(new FormBody.Builder().add("loginNo", "li").build()).build();
        OkHttpClient signing = new OkHttpClient.Builder().addInterceptor(SecOkHttpInterceptor.create()).build();
        // Application interceptors run in the order they are added, so this one runs after signing
        // and swaps the body for another value under the same alias. The signature then no longer
        // matches, and the server answers 403, as it does for a client with no signing at all.
        OkHttpClient tampering = signing.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .post(new FormBody.Builder().add(KV.k("loginNo"), "wang").build()).build())).build();
        assertEquals("0", code(signing, req));
        assertEquals("403", code(tampering, req));
        assertEquals("403", code(new OkHttpClient(), req));
    }

    /**
     * Reads the code field of the JSON reply as a Msg; a reply without a body would throw here
     * instead of returning a code.
     */
    private static String code(OkHttpClient client, Request req) throws IOException {
        return new Gson().fromJson(client.newCall(req).execute().body().string(), Msg.class).getCode();
    }

    @Test
    public void encFieldsTravelEncrypted() {
        loginNature("zhang", "Pw-1");
        assertEquals("Pw-1", tac.received("natureLoginWithPassword").get("password"));
        // The password is changed in transit but decoded again by the server, while loginNo is
        // only aliased and keeps its plain value.
        String onWire = tac.wire("natureLoginWithPassword").get(KV.k("password"));
        assertNotEquals("Pw-1", onWire);
        assertEquals("zhang", tac.wire("natureLoginWithPassword").get(KV.k("loginNo")));
    }

    @Test
    public void serverErrorReachesMsgObserverOnError() {
        tac.answerNext("natureGetIDTypeList", "500");
        ApiException e = fails((Rec<List<CertType>> r) -> TacSdk.natural_EnquiryDocumentType(activity, r));
        assertEquals("500", e.getCode());
        // The toast is shown after the error is delivered, so the check polls until the latest
        // toast equals the exception's message.
        await(() -> e.getMessage().equals(ShadowToast.getTextOfLatestToast()));
    }
}
