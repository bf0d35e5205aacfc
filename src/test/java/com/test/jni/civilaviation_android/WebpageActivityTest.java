/*
 * Drives WebpageActivity as the main screen's search button opens it, calling the page's
 * JavaScript bridge methods directly from Java and reading back what the activity loads into the
 * WebView. After a login, a page reached through the bridge gets the token as a javascript: call.
 * Image saves report 0 or 1 to the page. Destroying the activity gives back one status listener.
 */
package com.test.jni.civilaviation_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebSettings;

import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class WebpageActivityTest extends AppBase {

    @Test
    public void jsBridgeLogsInSetsTheTitleSavesImagesAndGoesHome() throws Exception {
        MainActivity a = launch();
        a.findViewById(R.id.id_btn_search).performClick();
        // The intent the search click started is built into a WebpageActivity. setup() then takes
        // it through create, start and resume.
        WebpageActivity w = Robolectric.buildActivity(WebpageActivity.class, nextStarted()).setup().get();
        ShadowWebView page = shadowOf(w.mWebView);
        assertEquals(base + "/app/search/", page.getLastLoadedUrl());
        assertEquals("搜索", text(w.headerView, R.id.title));
        // The bridge object registered under the name "control" is fetched from the shadow, so its
        // methods run without any page script.
        WebpageActivity.JsInterface js = (WebpageActivity.JsInterface) page.getJavascriptInterface("control");

        js.setNavTitle("搜索结果");
        // The title is checked only after the main looper has run.
        idle();
        assertEquals("搜索结果", text(w.headerView, R.id.title));

        js.loginandroid();
        assertLoginOpened();
        Token token = login(w).getToken();
        // The token goes to the page as a javascript: URL holding two quoted string arguments, the
        // subject type and then the token SNO.
        assertEquals("javascript:window.loginapp('" + token.getSubjectType() + "','" + token.getTokenSNO() + "')",
                page.getLastLoadedUrl());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 bitmap is encoded as PNG. NO_WRAP keeps line breaks out of the base64 in the data
        // URL.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        js.saveImage("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        // Success is reported to the page as onGetSaveMsg(0), and the image row goes into the
        // external images table.
        await(() -> "javascript:window.onGetSaveMsg(0)".equals(page.getLastLoadedUrl()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(w.getContentResolver()).getInsertStatements().get(0).getUri());
        // Input that is not an image data URL is reported as onGetSaveMsg(1).
        js.saveImage("not an image");
        await(() -> "javascript:window.onGetSaveMsg(1)".equals(page.getLastLoadedUrl()));

        js.goToHome();
        assertTrue(w.isFinishing());
    }

    @Test
    public void faceCheckNeedsALoginAndOtherSitesGetNoToken() throws Exception {
        launch().findViewById(R.id.id_btn_search).performClick();
        ActivityController<WebpageActivity> c = Robolectric.buildActivity(WebpageActivity.class, nextStarted()).setup();
        WebpageActivity w = c.get();
        ShadowWebView page = shadowOf(w.mWebView);
        WebpageActivity.JsInterface js = (WebpageActivity.JsInterface) page.getJavascriptInterface("control");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, w.mWebView.getSettings().getMixedContentMode());
        // A data URL with an empty payload also gets 1.
        js.saveImage("data:image/png;base64,");
        await(() -> "javascript:window.onGetSaveMsg(1)".equals(page.getLastLoadedUrl()));

        js.goToFace();
        assertLoginOpened();
        // The WebView is moved to another host before logging in. Because the last URL stays that
        // page, no loginapp call was loaded for it.
        w.mWebView.loadUrl("https://elsewhere.example/page");
        login(w);
        assertEquals("https://elsewhere.example/page", page.getLastLoadedUrl());
        int open = statusListeners();
        c.destroy();
        // Destroying the activity must remove exactly one status listener.
        assertEquals(open - 1, statusListeners());
    }
}
