/*
 * Checks the corporation side of TacSdk against the test server: registration and login, reading
 * and decrypting account data, password and mobile changes, and the agent and task calls. Each
 * test first runs loginCorp, which logs in through Manager and returns the session token that the
 * later calls take.
 */
package gov.valbenix.iam.tacsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.Agenter;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTask;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.util.List;

import org.junit.Test;

public class TacSdkCorpTest extends StandinBase {

    /**
     * A wrong password is tried first, so every test also checks that login refuses it with a
     * nonzero code.
     */
    private String loginCorp() {
        registerCorp("acme", "Cp-1", "1");
        assertNotEquals("0", fails((Rec<LoginUser<CorpUser>> r) -> TacSdk.corpLogin(activity, "acme", "bad", r)).getCode());
        LoginUser<CorpUser> u = ok(r -> TacSdk.corpLogin(activity, "acme", "Cp-1", r));
        // Handing the result to Manager sets the SDK's login state, which getToken then reads.
        Manager.getInst().onCorpLogin(LoginMode.PASSWORD, u, "acme");
        return TacSdk.getToken();
    }

    @Test
    public void corpLoginTellsListenersAndInfoDecrypts() {
        boolean[] loggedIn = new boolean[1];
        listener = new TacSdk.OnStatusChangedListener() {
            public void onLogin() { loggedIn[0] = true; }
            public void onLogout() { }
        };
        TacSdk.addOnStatusChangedListener(listener);
        loginCorp();
        assertTrue(loggedIn[0]);
        assertTrue(TacSdk.isLogin());
        assertEquals(UserType.CORPORATION, SpUtil.getLastLoginType());
        // The stored login holds the credit number in plain form.
        assertEquals(CREDIT, SpUtil.getLoginCorporation().getAccount().getCreditNo());

        CorpUser u = ok(r -> TacSdk.getCorpUserInfo(activity, r));
        // The info call returns its fields encrypted. decrypte converts the object in place and
        // returns it, so the legal name reads plain afterwards.
        assertNotEquals(CREDIT, u.getAccount().getCreditNo());
        assertEquals(CREDIT, u.decrypte().getAccount().getCreditNo());
        assertEquals("李四", u.getAccount().getLegalName());
    }

    @Test
    public void passwordAndPhoneChanges() {
        String token = loginCorp();
        ok((Rec<Void> r) -> TacSdk.corpUpdatePassword(activity, token, "Cp-1", "Cp-2", r));
        // The new password works at once for a fresh login.
        ok((Rec<LoginUser<CorpUser>> r) -> TacSdk.corpLogin(activity, "acme", "Cp-2", r));
        String mobile = "13700000000";
        ok((Rec<Void> r) -> TacSdk.sendVerifyCode(activity, mobile, "5", r));
        // The code used is the one the server issued for this mobile, and the decrypted info then
        // shows this mobile as the legal mobile.
        ok((Rec<Void> r) -> TacSdk.corpUpdateMobile(activity, token, mobile, tac.smsCode(mobile), r));
        CorpUser u = ok(r -> TacSdk.corp_getInfo(activity, token, r));
        assertEquals(mobile, u.decrypte().getAccount().getLegalMobile());
    }

    @Test
    public void agentsAndTheirTasks() {
        String token = loginCorp();
        ok((Rec<Void> r) -> TacSdk.corpAddAgenter(activity, token, "王五", "110101199202021234", "13600000000",
                "wang", "Ag-1", "", "", "2024-01-01", "2025-01-01", r));
        List<Agenter> agents = ok(r -> TacSdk.corpGetAgenters(activity, token, r));
        assertEquals("wang", agents.get(0).getLoginNo());
        ok((Rec<Void> r) -> TacSdk.corp_modifyAgenterValidityPeroid(activity, token, "wang", "2024-01-01", "2026-01-01", r));
        ok((Rec<Void> r) -> TacSdk.corpModifyAgenterPassword(activity, "wang", "Ag-2", token, r));

        // t1 and t2 are saved, t2's dates are moved to 2024-02-01, and t1 is deleted, so one task
        // remains with the new start date.
        ok((Rec<Void> r) -> TacSdk.saveAgentTask(activity, "wang", token, "2024-01-01", "2025-01-01", "t1,t2", "1", r));
        ok((Rec<Void> r) -> TacSdk.updateTaskTime(activity, "wang", token, "2024-02-01", "2025-02-01", "t2", "1", r));
        ok((Rec<Void> r) -> TacSdk.deleteAgentTask(activity, "wang", token, "t1", "1", r));
        List<CorpTask> tasks = ok(r -> TacSdk.queryCorpTask(activity, token, "", "", r));
        assertEquals(1, tasks.size());
        assertEquals("2024-02-01", tasks.get(0).getEffStartTime());

        ok((Rec<Void> r) -> TacSdk.corpDeleteAgenter(activity, token, "wang", r));
        // Deleting the agent empties the list, and deleting it again is refused.
        assertTrue(StandinBase.<List<Agenter>>ok(r -> TacSdk.corpGetAgenters(activity, token, r)).isEmpty());
        assertNotEquals("0", fails((Rec<Void> r) -> TacSdk.corpDeleteAgenter(activity, token, "wang", r)).getCode());
    }
}
