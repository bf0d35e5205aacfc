/*
 * Drives each face job from its screen or SDK call: face login, raising the real-name level,
 * nature and corp password reset, fastAuthRealMan, the retry after code 80013, and raw face
 * capture. Each job starts SilentLivenessActivity. capture runs that screen by hand, pushes
 * preview frames through the shadow camera and hands its result back to the activity that started
 * it. The test then checks what the server received. FACE is the frame the liveness screen is
 * expected to choose, and assertFaceSent looks for its Base64 form together with the liveness SDK
 * version. idle and await drive the main looper, so posted work finishes before each assertion.
 */
package gov.valbenix.iam.third.tac_module_senstime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.wellarel.LoginFlowBase;
import com.wellarel.R;
import com.wellarel.ui.AuthLevelActivity;
import com.wellarel.ui.LoginActivity;
import com.wellarel.ui.corp.forgetpassword.CorpForgetPwdActivity;
import com.wellarel.ui.nature.forgetPassWord.NaturaForgetPwdActivity;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.SpUtil;
import gov.valbenix.iam.third.tac_module_senstime.liveness.silent.SilentLivenessActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The face jobs, each from its screen or SDK call, through the routed SenstimeServiceImpl against
 * the stand-in TAC server. The liveness screen gets the shadow camera's preview frames and the
 * stand-in liveness SDK picks the first whole one.
 */
public class FaceJobsTest extends LoginFlowBase {
    /**
     * PWD is the password used to register; each reset flow sets NEW_PWD and then logs in with it
     * to prove the change took effect.
     */
    static final String PWD = "Abc12345";
    static final String NEW_PWD = "Xyz67890";
    /**
     * Sized from the shadow camera's preview, so it is a whole frame; its fill of 7 keeps it apart
     * from the frame filled with 8 in silenceFaceImgIsTheFirstWholeFrame.
     */
    static final byte[] FACE = frame((byte) 7);
    /**
     * Base64.DEFAULT wraps lines, and assertFaceSent compares strings, so the photo the code under
     * test sends must be encoded with the same flags.
     */
    static final String FACE64 = Base64.encodeToString(FACE, Base64.DEFAULT);

    /** What a capture callback got. */
    static class Got implements Callback<byte[]> {
        /**
         * Both fields stay null until the matching callback runs, and the tests read null as "not
         * called".
         */
        byte[] image;
        String failure;

        @Override
        public void onSuccess(byte[] data) {
            image = data;
        }

        @Override
        public void onFailed(String msg) {
            failure = msg;
        }
    }

    static void idle() {
        // Runs every task queued on the main looper, so results posted by the flows are delivered
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantCamera() {
        // Granting the permission up front lets a flow go straight to the liveness screen; the two
        // refusal tests leave it ungranted so that the permission request shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A whole NV21 frame of the shadow camera's preview size, filled with b. */
    static byte[] frame(byte b) {
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // NV21 holds width*height luminance bytes plus half as many chroma bytes; for a 320x240
        // preview that is 76800 + 38400 = 115200 bytes.
        byte[] f = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(f, b);
        return f;
    }

    /**
     * Runs the liveness screen the host starts: feeds it the frames (back when there are none)
     * and hands its result back to the host.
     */
    static void capture(Activity host, byte[]... frames) {
        // A one-element array lets the lambda store the intent; await polls until the host has
        // started an activity.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(SilentLivenessActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<SilentLivenessActivity> c = Robolectric.buildActivity(SilentLivenessActivity.class, started[0]).setup();
        SilentLivenessActivity screen = c.get();
        // Robolectric creates no real surface, so the surface callback is called by hand; the
        // camera field read next is expected to be set by this point.
        screen.surfaceCreated(null);
        // Reads a private field by name, so renaming camera in SilentLivenessActivity breaks every
        // capture.
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        for (byte[] frame : frames) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        // With no frames, backing out stands for a user who cancels the capture.
        if (frames.length == 0) {
            screen.onBackPressed();
        }
        // The screen must have finished by now, since its result is read only after it finishes.
        assertTrue(screen.isFinishing());
        // The result is read before destroy, then delivered to the host against the intent it
        // started, which Robolectric matches to the original request.
        ShadowActivity result = shadowOf(screen);
        c.destroy();
        shadowOf(host).receiveResult(started[0], result.getResultCode(), result.getResultIntent());
        idle();
    }

    static void awaitView(Activity a, int id) {
        // Screens switch views after asynchronous steps, so the check waits until the view both
        // exists and is shown.
        await(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
    }

    void assertFaceSent(String method) {
        Map<String, String> got = tac.received(method);
        // The version sent must be the liveness SDK's own getVersion, next to the photo of the
        // captured frame.
        assertEquals(SilentLivenessApi.getVersion(), got.get("pictureControlsVersion"));
        assertEquals(FACE64, got.get("photoBase64"));
    }

    /** Sets the new password on the reset screen and waits for the server to take it. */
    void resetPassword(FragmentActivity a, String method) {
        // The reset screen only appears once the face step has passed, so the wait also confirms
        // that step.
        awaitView(a, R.id.tacsdk_reset_password);
        type(root(a), R.id.tacsdk_password, NEW_PWD);
        type(root(a), R.id.tacsdk_password_confirm, NEW_PWD);
        click(root(a), R.id.tacsdk_reset_password);
        // The reset reaches the server asynchronously; the check waits until tac has seen the
        // method before it checks the sent face.
        await(() -> tac.received(method) != null);
        assertFaceSent(method);
    }

    @Test
    public void natureLoginByFace() {
        registerNature("zhang", PWD);
        grantCamera();
        LoginActivity login = openLogin();
        awaitView(login, R.id.face_login_btn);
        type(root(login), R.id.user_name_et, "zhang");
        click(root(login), R.id.face_login_btn);
        capture(login, FACE);
        // After a successful face login the login screen closes itself, and the session is then in
        // place.
        await(login::isFinishing);
        assertTrue(TacSdk.isLogin());
        assertEquals("zhang", tac.received("natureLoginWithFace").get("loginNo"));
        assertFaceSent("natureLoginWithFace");
    }

    @Test
    public void authLevelUpByFace() {
        loginNature("zhang", PWD);
        grantCamera();
        AuthLevelActivity a = Robolectric.buildActivity(AuthLevelActivity.class).setup().get();
        click(root(a), R.id.level_up_btn);
        capture(a, FACE);
        await(a::isFinishing);
        // The success toast is compared as exact text, so editing that message breaks this test.
        assertEquals("实名等级提升成功", ShadowToast.getTextOfLatestToast());
        // The request must carry the tokenSNO of the login token currently stored.
        assertEquals(SpUtil.getLoginToken().getTokenSNO(), tac.received("natureAuthRealMan").get("tokenSNO"));
        assertFaceSent("natureAuthRealMan");
        NaturalUser u = ok(r -> TacSdk.getNatureUserInfo(activity, r));
        // The level is read back from the server, so the check shows the server recorded the
        // raise, not just the screen.
        assertEquals("4", u.getAccount().getRealLevel());
    }

    @Test
    public void faceMismatchKeepsTheLevel() {
        loginNature("zhang", PWD);
        grantCamera();
        // Only this natureAuthRealMan call gets 700; the screen is then expected to stay open,
        // show the server's message as a toast and leave the level unchanged.
        tac.answerNext("natureAuthRealMan", "700");
        AuthLevelActivity a = Robolectric.buildActivity(AuthLevelActivity.class).setup().get();
        click(root(a), R.id.level_up_btn);
        capture(a, FACE);
        await(() -> "stand-in answer 700".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        NaturalUser u = ok(r -> TacSdk.getNatureUserInfo(activity, r));
        assertFalse("4".equals(u.getAccount().getRealLevel()));
    }

    @Test
    public void natureForgetPasswordByFace() {
        registerNature("zhang", PWD);
        grantCamera();
        NaturaForgetPwdActivity a = Robolectric.buildActivity(NaturaForgetPwdActivity.class).setup().get();
        type(root(a), R.id.tacsdk_nature_name, "张三");
        type(root(a), R.id.tacsdk_user_id, CERT);
        click(root(a), R.id.tacsdk_forget_password_by_face);
        awaitView(a, R.id.tacsdk_face_preview);
        // Clicking the face preview starts the liveness screen that capture then runs.
        click(root(a), R.id.tacsdk_face_preview);
        capture(a, FACE);
        click(root(a), R.id.tacsdk_next_step);
        resetPassword(a, "natureRetrievePasswordByAutonymClass4");
        assertEquals(CERT, tac.received("natureRetrievePasswordByAutonymClass4").get("idNumber"));
        // Logging in with NEW_PWD succeeds only if the reset was stored.
        ok((Rec<LoginUser<NaturalUser>> r) -> TacSdk.natural_Login(activity, "zhang", NEW_PWD, r));
    }

    @Test
    public void corpForgetPasswordByFace() {
        registerCorp("acme", PWD, "1");
        grantCamera();
        CorpForgetPwdActivity a = Robolectric.buildActivity(CorpForgetPwdActivity.class).setup().get();
        // The corporation type is filled in from the server after the screen opens, so typing
        // waits until it shows text.
        await(() -> ((TextView) a.findViewById(R.id.tacsdk_corporation_type)).length() > 0);
        type(root(a), R.id.tacsdk_corporation_credit_code, CREDIT);
        type(root(a), R.id.tacsdk_user_id, CERT);
        click(root(a), R.id.tacsdk_forget_password_by_face);
        awaitView(a, R.id.tacsdk_face_preview);
        click(root(a), R.id.tacsdk_face_preview);
        capture(a, FACE);
        click(root(a), R.id.tacsdk_next_step);
        resetPassword(a, "corpForgetPwdByFace");
        ok((Rec<LoginUser<CorpUser>> r) -> TacSdk.corpLogin(activity, "acme", NEW_PWD, r));
    }

    @Test
    public void fastAuthRealManTellsTheListeners() {
        loginNature("zhang", PWD);
        grantCamera();
        List<String> told = new ArrayList<>();
        TacSdk.OnAuthResultListener added = listener("added", told);
        // One listener is added globally and another is passed straight to fastAuthRealMan; both
        // must be told, in either order, since only containsAll is checked.
        TacSdk.addOnAuthResultListener(added);
        TacSdk.fastAuthRealMan(activity, listener("passed", told));
        capture(activity, FACE);
        await(() -> told.size() == 2);
        assertTrue(told.containsAll(Arrays.asList("added ok", "passed ok")));
        assertEquals(SpUtil.getLoginToken().getTokenSNO(), tac.received("natureReauthRealMan").get("tokenSNO"));
        assertFaceSent("natureReauthRealMan");
    }

    @Test
    public void fastAuthRealManTellsARefusal() {
        loginNature("zhang", PWD);
        List<String> told = new ArrayList<>();
        TacSdk.fastAuthRealMan(activity, listener("passed", told));
        // Without the camera permission the flow starts the system permission request; denying it
        // must reach the passed listener with the permission-failed text.
        idle();
        answerPermissionRequest(activity, shadowOf(activity).getNextStartedActivity(), PackageManager.PERMISSION_DENIED);
        await(() -> told.size() == 1);
        assertEquals("passed " + activity.getString(gov.valbenix.iam.third.tac_module_senstime.R.string.tacsdk_permission_request_failed), told.get(0));
    }

    /** A listener that notes its result and removes itself, as RxUtil's and eblDownload's do. */
    static TacSdk.OnAuthResultListener listener(String name, List<String> told) {
        // Each listener removes itself on either outcome, so it is told at most once.
        return new TacSdk.OnAuthResultListener() {
            @Override
            public void onAuthSuccess() {
                TacSdk.removeOnAuthResultListener(this);
                told.add(name + " ok");
            }

            @Override
            public void onAuthError(String resp) {
                TacSdk.removeOnAuthResultListener(this);
                told.add(name + " " + resp);
            }
        };
    }

    @Test
    public void needFaceAuthIsRetriedOnceAfterACapture() {
        loginNature("zhang", PWD);
        grantCamera();
        // Code 80013 makes the SDK run a face capture and natureReauthRealMan before it repeats
        // the call; r stays pending until capture has run.
        tac.answerNext("natureGetInfo", "80013");
        Rec<NaturalUser> r = new Rec<>();
        TacSdk.getNatureUserInfo(activity, r);
        capture(activity, FACE);
        await(() -> r.done);
        assertNull(r.error);
        assertEquals("zhang", r.data.decrypte().getAccount().getLoginNo());
        assertFaceSent("natureReauthRealMan");
    }

    @Test
    public void silenceFaceImgIsTheFirstWholeFrame() {
        grantCamera();
        Got got = new Got();
        TacSdk.getSilenceFaceImg(activity, got);
        // The first frame of 10 bytes is too short to be whole, so FACE is picked ahead of the
        // later frame filled with 8.
        capture(activity, new byte[10], FACE, frame((byte) 8));
        assertArrayEquals(FACE, got.image);
    }

    @Test
    public void cameraPermissionRefused() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Got got = new Got();
        TacSdk.getSilenceFaceImg(host, got);
        idle();
        Intent asked = shadowOf(host).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // The request must ask for CAMERA and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, names);
        answerPermissionRequest(host, asked, PackageManager.PERMISSION_DENIED);
        idle();
        assertEquals(host.getString(gov.valbenix.iam.third.tac_module_senstime.R.string.tacsdk_permission_request_failed), got.failure);
        // After a refusal the liveness screen must never be started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void captureCancelled() {
        grantCamera();
        // A capture runs to completion first; the next request, made straight through the routed
        // service, is then backed out of.
        TacSdk.getSilenceFaceImg(activity, new Got());
        capture(activity, FACE);
        Got cancelled = new Got();
        ARouter.getInstance().navigation(ISenstimeService.class).goToGetFaceImg(activity, cancelled);
        capture(activity);
        // A cancel gives no image, only the face-verify-failed text.
        assertNull(cancelled.image);
        assertEquals(activity.getString(gov.valbenix.iam.third.tac_module_senstime.R.string.tacsdk_face_verify_faield), cancelled.failure);
    }
}
