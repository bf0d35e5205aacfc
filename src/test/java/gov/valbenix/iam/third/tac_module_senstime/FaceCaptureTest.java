package gov.valbenix.iam.third.tac_module_senstime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.third.tac_module_senstime.liveness.silent.SilentLivenessActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Face capture through the routed SenstimeServiceImpl: the liveness screen gets the shadow camera's
 * preview frames, and the stand-in liveness SDK picks the first whole one.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCaptureTest {
    FragmentActivity host;

    /** What a capture callback got. */
    public static class Got implements Callback<byte[]> {
        public byte[] image;
        public String failure;

        @Override
        public void onSuccess(byte[] data) {
            image = data;
        }

        @Override
        public void onFailed(String msg) {
            failure = msg;
        }
    }

    @Before
    public void setUp() {
        TacSdk.initCaa(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/", 0);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Runs the liveness screen the host started: feeds it the frames, or presses back when there
     * are none, and hands its result back to the host.
     */
    public static void capture(Activity host, byte[]... frames) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SilentLivenessActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SilentLivenessActivity> c = Robolectric.buildActivity(SilentLivenessActivity.class, started).setup();
        SilentLivenessActivity screen = c.get();
        screen.surfaceCreated(null);
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        for (byte[] frame : frames) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        if (frames.length == 0) {
            screen.onBackPressed();
        }
        assertTrue(screen.isFinishing());
        ShadowActivity result = shadowOf(screen);
        c.destroy();
        shadowOf(host).receiveResult(started, result.getResultCode(), result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A whole NV21 frame of the shadow camera's preview size, filled with b. */
    public static byte[] frame(byte b) {
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        byte[] f = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(f, b);
        return f;
    }

    @Test
    public void silenceFaceImgIsTheFirstWholeFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Got got = new Got();
        TacSdk.getSilenceFaceImg(host, got);
        capture(host, new byte[10], frame((byte) 7), frame((byte) 8));
        assertArrayEquals(frame((byte) 7), got.image);
        assertTrue(TacSdk.getSenstimeVersion().length() > 0);
    }

    @Test
    public void cameraPermissionRefused() {
        Got got = new Got();
        TacSdk.getSilenceFaceImg(host, got);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.tacsdk_permission_request_failed), got.failure);
        shadowOf(host).getNextStartedActivity(); // the permission request itself
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void captureCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Got got = new Got();
        TacSdk.getSilenceFaceImg(host, got);
        capture(host, frame((byte) 1));
        Got cancelled = new Got();
        ARouter.getInstance().navigation(ISenstimeService.class).goToGetFaceImg(host, cancelled);
        capture(host);
        assertNull(cancelled.image);
        assertEquals(host.getString(R.string.tacsdk_face_verify_faield), cancelled.failure);
    }
}
