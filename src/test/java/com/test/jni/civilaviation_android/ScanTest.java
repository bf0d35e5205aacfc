/*
 * Each test launches the app, taps the scan icon and feeds the capture screen a generated QR code
 * as an NV21 preview frame. It then follows the result into a certificate screen, a web page, or a
 * face check. A face check's image, name and ID reach the authRealMan call, and its outcome
 * reaches the portal.
 */
package com.test.jni.civilaviation_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Base64;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.test.jni.civilaviation_android.scan.ScanActivity;
import com.test.jni.civilaviation_android.scan.activity.CaptureActivity;

import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.third.tac_module_senstime.liveness.silent.SilentLivenessActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home's scan icon through the camera scanner (the shadow camera's preview frames carry the QR
 * code) to what each kind of code opens, and the face checks of the scanned pc code and of a page.
 */
public class ScanTest extends AppBase {

    /**
     * Camera and storage reads are granted before each test, so the scanner and liveness screens
     * run without a permission request.
     */
    @Before
    public void grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Home's scan icon; the scanner's camera then shows a QR code of text (null: back instead). */
    ScanActivity scan(MainActivity a, String text) throws Exception {
        a.findViewById(R.id.id_scan).performClick();
        // The icon starts ScanActivity, which in turn starts CaptureActivity. Both are built from
        // the intents actually sent.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, nextStarted()).setup().get();
        Intent started = nextStarted();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        if (text == null) {
            capture.onBackPressed();
        } else {
            ((CaptureActivity) capture).surfaceCreated(null);
            Camera camera = ReflectionHelpers.getField(capture, "camera");
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The code is encoded at the preview size, so each pixel of the matrix maps to one
            // luminance byte.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // NV21 holds a full-size luminance plane followed by interleaved chroma at a quarter
            // size each, w*h*3/2 bytes in all. A 640x480 preview gives 460800 bytes. Chroma 128
            // means no colour.
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            for (int i = 0; i < size.width * size.height; i++) {
                // Byte i is column i % width of row i / width. Dark modules become luminance 0 and
                // light ones 255.
                nv21[i] = qr.get(i % size.width, i / size.width) ? 0 : (byte) 255;
            }
            // Delivering the frame makes the capture screen decode it and finish with its result.
            shadowOf(camera).invokePreviewCallback(nv21);
        }
        assertTrue(capture.isFinishing());
        // The capture result is passed back to ScanActivity by hand, as the system would do on
        // return.
        shadowOf(scan).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        return scan;
    }

    /** The liveness screen the host started sees a face frame; returns the image sent. */
    String face(Activity host) {
        // The host has started SilentLivenessActivity. A frame of constant bytes is fed to its
        // camera, and its result is handed back to the host.
        Intent started = nextStarted();
        ActivityController<SilentLivenessActivity> c = Robolectric.buildActivity(SilentLivenessActivity.class, started).setup();
        c.get().surfaceCreated(null);
        Camera camera = ReflectionHelpers.getField(c.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 7);
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(host).receiveResult(started, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        c.destroy();
        idle();
        // The expected image is the raw frame in Base64 with DEFAULT flags, which authRealMan must
        // receive exactly.
        return Base64.encodeToString(frame, Base64.DEFAULT);
    }

    void assertRealManChecked(String image) {
        Map<String, String> got = tac.received("authRealMan");
        assertEquals(NAME, got.get("name"));
        assertEquals(CERT, got.get("idNumber"));
        assertEquals(image, got.get("photoBase64"));
        // livenessKey is expected to be the liveness SDK's version string.
        assertEquals(SilentLivenessApi.getVersion(), got.get("livenessKey"));
    }

    @Test
    public void certificateCodeShowsTheCertificate() throws Exception {
        MainActivity a = launch();
        ScanActivity scan = scan(a, "{\"qrcode\":\"QR-0001\"}");
        // A certificate code finishes the scanner. The detail screen it started is built only
        // after login.
        assertTrue(scan.isFinishing());
        login(a);
        CardDetailActivity card = Robolectric.buildActivity(CardDetailActivity.class, nextStarted()).setup().get();
        View v = card.getWindow().getDecorView();
        // The detail screen fills in asynchronously, so its type field is awaited before the texts
        // are checked.
        await(() -> text(v, R.id.tv_certificate_type).length() > 0);
        assertEquals("民用航空器驾驶员执照", text(v, R.id.tv_certificate_type));
        assertEquals("姓名：张三", text(v, R.id.tv_certificate_holder));
        assertEquals("证件编号：PL-2024-0001", text(v, R.id.tv_certificate_number));
        assertEquals("发证时间：2024-01-15", text(v, R.id.tv_issue_date));
        assertEquals("发证机关：中国民用航空局", text(v, R.id.tv_issue_dept));
    }

    @Test
    public void urlOpensThePage() throws Exception {
        ScanActivity scan = scan(launch(), base + "/app/news");
        Intent page = nextStarted();
        assertEquals(WebpageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "/app/news", page.getStringExtra("url"));
        // A scanned URL opens WebpageActivity titled 证照详情.
        assertEquals("证照详情", page.getStringExtra("title"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void pcCodeChecksTheFaceAndReportsTheResult() throws Exception {
        MainActivity a = launch();
        String pc = "{\"terminal\":\"pc\",\"idNumber\":\"" + CERT + "\",\"name\":\"" + NAME
                + "\",\"id\":\"42\",\"t\":\"1700000000\",\"sign\":\"s1\"}";
        ScanActivity scan = scan(a, pc);
        String image = face(scan);
        // Success shows 识别成功 and closes the scanner.
        await(() -> "识别成功".equals(ShadowToast.getTextOfLatestToast()) && scan.isFinishing());
        assertRealManChecked(image);
        assertTrue(portal.requests.contains("/cert/setfacecheck?id=42&result=true&t=1700000000&sign=s1"));

        // The next authRealMan answer is 700, and the same code then reports result=false and
        // 识别失败.
        tac.answerNext("authRealMan", "700");
        ScanActivity refused = scan(a, pc);
        face(refused);
        await(refused::isFinishing);
        await(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(portal.requests.contains("/cert/setfacecheck?id=42&result=false&t=1700000000&sign=s1"));
    }

    @Test
    public void pageAsksForTheFaceCheck() throws Exception {
        MainActivity a = launch();
        login(a);
        a.findViewById(R.id.id_btn_search).performClick();
        WebpageActivity w = Robolectric.buildActivity(WebpageActivity.class, nextStarted()).setup().get();
        ShadowWebView page = shadowOf(w.mWebView);
        // Camera is denied, so the page's face request first goes through a permission request,
        // answered as granted below.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA); // first use: the page asks for it
        ((WebpageActivity.JsInterface) page.getJavascriptInterface("control")).goToFace();
        Intent asked = nextStarted();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(names));
        shadowOf(app).grantPermissions(names);
        // Delivers the grant to the activity, after which it starts the liveness screen.
        StandinBase.answerPermissionRequest(w, asked, PackageManager.PERMISSION_GRANTED);
        String image = face(w);
        // The outcome reaches the page as onGetAuthMsg(true).
        await(() -> "javascript:window.onGetAuthMsg(true)".equals(page.getLastLoadedUrl()));
        assertRealManChecked(image);
    }

    @Test
    public void cancelledScanClosesTheScanner() throws Exception {
        // Backing out of the capture screen still finishes ScanActivity.
        assertTrue(scan(launch(), null).isFinishing());
    }

    @Test
    public void detailScreenNeedsALogin() throws Exception {
        MainActivity a = launch();
        scan(a, "{\"qrcode\":\"QR-0001\"}");
        CardDetailActivity card = Robolectric.buildActivity(CardDetailActivity.class, nextStarted()).setup().get();
        // Opening the detail screen without a login shows 帐号未登录 and finishes it.
        assertEquals("帐号未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void refusedCodeIsToldToTheUser() throws Exception {
        MainActivity a = launch();
        // QR-9999 gets a refusal, and its message appears in a toast prefixed 失败:.
        scan(a, "{\"qrcode\":\"QR-9999\"}");
        login(a);
        Robolectric.buildActivity(CardDetailActivity.class, nextStarted()).setup();
        await(() -> "失败:二维码无效".equals(ShadowToast.getTextOfLatestToast()));
    }
}
