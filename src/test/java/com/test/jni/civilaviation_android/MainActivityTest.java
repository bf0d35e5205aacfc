/*
 * Launches the app and checks its four tabs, the SDK's setup against the configured server, and
 * the web tabs' URLs. It also checks how the work page learns of login and logout, its JavaScript
 * bridge and back-key navigation, and that switching tabs leaves the number of login listeners
 * unchanged.
 */
package com.test.jni.civilaviation_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTabHost;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class MainActivityTest extends AppBase {

    @Test
    public void launcherShowsFourTabsWithHomeFirstAndInitsTheSdk() throws Exception {
        MainActivity a = launch();
        FragmentTabHost host = a.findViewById(android.R.id.tabhost);
        String[] names = {"首页", "办事", "互动", "我的"};
        for (String name : names) { // the host's TabHost keeps the tab buttons apart from the TabWidget
            // Each tab is found by its tag, which is also its label, read from the indicator
            // view's textview.
            assertEquals(name, text(shadowOf(shadowOf(host).getSpecByTag(name)).getIndicatorAsView(), R.id.textview));
        }
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
        // Index 3 is the 我的 tab and must give a MyFragment.
        assertTrue(selectTab(a, 3) instanceof MyFragment);

        assertEquals(app, TacSdk.app);
        assertNotNull(login(a).getToken().getTokenSNO()); // the SDK talks to the server it was given
        // The app reports its opening to the portal with the Android device type and a cookie. The
        // request is awaited because it is sent off the test thread.
        await(() -> portal.requests.stream().anyMatch(r -> r.startsWith("/app/recordOpen?DEVICE_TYPE=Android&COOKIE=")));
    }

    @Test
    public void workAndInteractLoadTheirPagesAndHandTheTokenToThem() throws Exception {
        MainActivity a = launch();
        // The interact and work tabs both use WorkFragment, each loading its own portal path.
        WorkFragment interact = (WorkFragment) selectTab(a, 2);
        assertEquals(base + "/app/hudong", shadowOf(interact.mWebView).getLastLoadedUrl());
        WorkFragment work = (WorkFragment) selectTab(a, 1);
        ShadowWebView page = shadowOf(work.mWebView);
        assertEquals(base + "/app/fwzn", page.getLastLoadedUrl());
        assertEquals("办事", text(work.headerView, R.id.title));

        // the page hears a login at once, and the login state after every finished page, but
        // only while it is on the portal
        Token token = login(a).getToken();
        // A login reaches the page at once as a loginapp call carrying the subject type and the
        // token serial.
        assertEquals("javascript:window.loginapp('" + token.getSubjectType() + "','" + token.getTokenSNO() + "')",
                page.getLastLoadedUrl());
        // On a page outside base nothing is injected, so the last loaded URL stays the page
        // itself.
        open(work.mWebView, "https://elsewhere.example/page");
        assertEquals("https://elsewhere.example/page", page.getLastLoadedUrl());
        // After logout, a finished page under base gets logoutapp.
        TacSdk.logout();
        open(work.mWebView, base + "/app/fwzn/list");
        assertEquals("javascript:window.logoutapp()", page.getLastLoadedUrl());

        // The bridge is registered under the name control. setNavTitle changes the header once the
        // main looper runs, and loginandroid opens the login screen.
        WorkFragment.JsInterface js = (WorkFragment.JsInterface) page.getJavascriptInterface("control");
        js.setNavTitle("服务指南");
        idle();
        assertEquals("服务指南", text(work.headerView, R.id.title));
        js.loginandroid();
        assertLoginOpened();

        // With two history entries, the back key goes back once in the web view and is reported as
        // handled.
        page.pushEntryToHistory(base + "/app/fwzn");
        page.pushEntryToHistory(base + "/app/fwzn/2");
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
    }

    @Test
    public void tabsLeaveNoLoginListenerBehind() throws Exception {
        MainActivity a = launch();
        selectTab(a, 3);
        // Leaving and reopening the 我的 tab must not add a login listener each time it is shown.
        int shown = statusListeners();
        selectTab(a, 1);
        selectTab(a, 3);
        assertEquals(shown, statusListeners());
    }

    /**
     * Calls the client's onPageFinished directly, so the page-finished handling runs for that URL,
     * then lets the main looper run.
     */
    private static void open(WebView web, String url) {
        web.loadUrl(url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
    }
}
