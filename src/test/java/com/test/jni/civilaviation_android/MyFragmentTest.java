/*
 * Drives the 我的 tab: the logged-out state and its login prompts, and the name and phone shown
 * after a natural or corporate login. It then covers the personal pages with the token query, the
 * certificate page, logout, the update dialog and its download, the filing link, and the update
 * badge measured against the portal's version.
 */
package com.test.jni.civilaviation_android;

import static gov.valbenix.iam.tacsdk.StandinBase.FRAME;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.PortalStandin;

public class MyFragmentTest extends AppBase {

    /**
     * Clicks a view and waits for the activity it starts.
     */
    private Intent click(View my, int id) {
        my.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void showsTheUserAfterLoginOpensTheirPagesAndCardAndLogsOut() throws Exception {
        MainActivity a = launch();
        View my = selectTab(a, 3).getView();
        // Logged out, the prompt shows and logout is hidden. Both the 办件 button and the prompt
        // open the login screen.
        assertEquals(View.VISIBLE, my.findViewById(R.id.id_user_unLogin).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.btn_my_logout).getVisibility());
        my.findViewById(R.id.btn_my_banjian).performClick();
        assertLoginOpened();
        my.findViewById(R.id.id_user_unLogin).performClick();
        assertLoginOpened();

        Token token = login(a).getToken();
        // The name appears only after the user's data loads, so it is awaited. The phone is then
        // checked, and no Constraints log line may contain it.
        await(() -> text(my, R.id.id_user_name).equals(NAME));
        assertEquals(MOBILE, text(my, R.id.id_user_tele));
        assertTrue(ShadowLog.getLogsForTag("Constraints").stream().noneMatch(l -> l.msg.contains(MOBILE)));
        assertEquals(View.GONE, my.findViewById(R.id.id_user_unLogin).getVisibility());

        // Every personal page gets this query of token serial, subject type and expiry.
        String query = "?tokenSNO=" + token.getTokenSNO() + "&subjectType=" + token.getSubjectType()
                + "&expireTime=" + token.getToTime();
        int[] buttons = {R.id.btn_my_banjian, R.id.btn_my_pingjia, R.id.btn_my_zixun, R.id.btn_my_jianyi,
                R.id.btn_my_tousu, R.id.btn_my_soucang};
        // Each entry is a title and a path split on the space, such as 我的办件 and
        // /weui/user/banjian/nosub. Entries pair with the buttons by index.
        String[] pages = {"我的办件 /weui/user/banjian/nosub", "我的评价 /weui/user/pingjialist",
                "我的咨询 /weui/user/zixun", "我的建议 /weui/user/jianyi", "我的投诉 /weui/user/tousu",
                "我的收藏 /weui/user/shoucang"};
        for (int i = 0; i < buttons.length; i++) {
            Intent page = click(my, buttons[i]);
            assertEquals(pages[i].split(" ")[0], page.getStringExtra("title"));
            assertEquals(base + pages[i].split(" ")[1] + query, page.getStringExtra("url"));
        }
        Intent card = click(my, R.id.btn_my_card);
        assertEquals("我的证照", card.getStringExtra("title"));
        // The certificate page is keyed by the ID number prefixed with DZ, with no token query.
        assertEquals(base + "/app/page/card?certNo=DZ" + CERT, card.getStringExtra("url"));

        my.findViewById(R.id.btn_my_logout).performClick();
        // Logout is awaited until the login prompt shows again. The name is then hidden.
        await(() -> my.findViewById(R.id.id_user_unLogin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.id_user_name).getVisibility());
    }

    @Test
    public void corpLoginShowsTheCorpAndItsLegalPersonsPhone() throws Exception {
        MainActivity a = launch();
        // Corporate login: the phone shown is the one given for the legal person at enrollment.
        StandinBase.<Void>ok(r -> TacSdk.corpEnroll(a, "acme", "Passw0rd!", "示例公司", "91110000600037341L", "1",
                "李四", CERT, "北京", "13900000000", "c@example.com", "", "", "", r), FRAME);
        LoginUser<CorpUser> u = StandinBase.ok(r -> TacSdk.corpLogin(a, "acme", "Passw0rd!", r), FRAME);
        // Manager is told of the login before the tab is opened.
        Manager.getInst().onCorpLogin(LoginMode.PASSWORD, u, "acme");
        View my = selectTab(a, 3).getView();
        await(() -> text(my, R.id.id_user_name).equals("示例公司"));
        assertEquals("13900000000", text(my, R.id.id_user_tele));
    }

    @Test
    public void updateInstallsTheDownloadedPackageOnlyWhenItWasServed() throws Exception {
        MainActivity a = launch();
        // The install permission is granted so that an install can be started.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        View my = selectTab(a, 3).getView();
        // The portal data is shared by every test in the JVM. The url is therefore changed for
        // each round and restored in the finally block.
        JsonObject version = portal.data.getAsJsonObject("currentversion");
        String url = version.get("url").getAsString();
        try {
            // First a missing package, then the served one. Only the served one may lead to an
            // install.
            for (String asked : new String[]{base + "/app/download/missing.apk", url}) {
                version.addProperty("url", asked);
                ShadowLog.clear();
                // The dialog present before the click is remembered, so the wait holds until a new
                // dialog replaces it.
                AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
                my.findViewById(R.id.btn_my_update).performClick();
                await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                if (asked.equals(url)) {
                    Intent install = nextStarted();
                    assertEquals(Intent.ACTION_VIEW, install.getAction());
                    // The served bytes must land as update.apk in the app's external downloads
                    // directory.
                    File apk = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                    assertArrayEquals(PortalStandin.UPDATE_PACKAGE, Files.readAllBytes(apk.toPath()));
                } else {
                    // A failed download is seen through a UIUtil log line. After idling, no
                    // install activity may have started.
                    await(() -> !ShadowLog.getLogsForTag("UIUtil").isEmpty());
                    idle();
                    assertNull(shadowOf(app).getNextStartedActivity());
                }
            }
        } finally {
            version.addProperty("url", url);
        }
    }

    @Test
    public void filingInfoOpensTheFilingPage() throws Exception {
        View my = selectTab(launch(), 3).getView();
        Intent filing = click(my, R.id.btn_my_filing);
        // The filing screen is built from the intent the 我的 tab started. Tapping its text must
        // open FilingWebViewActivity on the filing site.
        FilingActivity f = Robolectric.buildActivity(FilingActivity.class, filing).setup().get();
        f.findViewById(R.id.id_textView).performClick();
        Intent page = shadowOf(f).getNextStartedActivity();
        assertEquals(FilingWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn/", page.getStringExtra("url"));
    }

    @Test
    public void updateBadgeShowsOnlyWhenTheServerHasAHigherVersion() throws Exception {
        MainActivity a = launch();
        View my = selectTab(a, 3).getView();
        await(() -> my.findViewById(R.id.iv_update).getVisibility() == View.VISIBLE); // server 2, app 1
        // A server version of 1, equal to the app's, must hide the badge once the tab is shown
        // again. Version 2 is restored for the other tests.
        portal.data.getAsJsonObject("currentversion").addProperty("version", 1);
        try {
            // Going to home and back to 我的 makes the tab check the version again. The check is
            // read through the view the tab now has.
            selectTab(a, 0);
            View again = selectTab(a, 3).getView();
            await(() -> again.findViewById(R.id.iv_update).getVisibility() == View.GONE);
        } finally {
            portal.data.getAsJsonObject("currentversion").addProperty("version", 2);
        }
    }
}
