package com.test.jni.civilaviation_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFragmentTest extends AppBase {

    private Intent click(View my, int id) {
        my.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void showsTheUserAfterLoginOpensTheirPagesAndCardAndLogsOut() throws Exception {
        MainActivity a = launch();
        View my = selectTab(a, 3).getView();
        assertEquals(View.VISIBLE, my.findViewById(R.id.id_user_unLogin).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.btn_my_logout).getVisibility());
        my.findViewById(R.id.btn_my_banjian).performClick();
        assertLoginOpened();
        my.findViewById(R.id.id_user_unLogin).performClick();
        assertLoginOpened();

        Token token = login(a).getToken();
        await(() -> text(my, R.id.id_user_name).equals(NAME));
        assertEquals(MOBILE, text(my, R.id.id_user_tele));
        assertEquals(View.GONE, my.findViewById(R.id.id_user_unLogin).getVisibility());

        String query = "?tokenSNO=" + token.getTokenSNO() + "&subjectType=" + token.getSubjectType()
                + "&expireTime=" + token.getToTime();
        int[] buttons = {R.id.btn_my_banjian, R.id.btn_my_pingjia, R.id.btn_my_zixun, R.id.btn_my_jianyi,
                R.id.btn_my_tousu, R.id.btn_my_soucang};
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
        assertEquals(base + "/app/page/card?certNo=DZ" + CERT, card.getStringExtra("url"));

        my.findViewById(R.id.btn_my_logout).performClick();
        await(() -> my.findViewById(R.id.id_user_unLogin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.id_user_name).getVisibility());
    }

    @Test
    public void filingInfoOpensTheFilingPage() throws Exception {
        View my = selectTab(launch(), 3).getView();
        Intent filing = click(my, R.id.btn_my_filing);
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
        portal.data.getAsJsonObject("currentversion").addProperty("version", 1);
        try {
            selectTab(a, 0);
            View again = selectTab(a, 3).getView();
            await(() -> again.findViewById(R.id.iv_update).getVisibility() == View.GONE);
        } finally {
            portal.data.getAsJsonObject("currentversion").addProperty("version", 2);
        }
    }
}
