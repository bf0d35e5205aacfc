/*
 * Launches the app and checks that the home screen fills its ad pager, its function, news and
 * category grids, and its paged government grid from the portal. It also checks that tapping an
 * item opens the right web page, with the login token appended or the login screen shown when the
 * item needs a login.
 */
package com.test.jni.civilaviation_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HomeFragmentTest extends AppBase {

    /** What each row or cell of a list or grid shows: its title, and "/icon" for grid cells. */
    private static List<String> items(AdapterView<?> grid) {
        List<String> got = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            ImageView icon = item.findViewById(R.id.image);
            // Rows without an image view are news rows and give their question text. Cells give
            // their title and the resource entry name of the drawable their icon was created from,
            // such as 办件查询/fn01.
            if (icon == null) {
                got.add(text(item, R.id.question));
            } else {
                int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
                got.add(text(item, R.id.title) + "/" + grid.getResources().getResourceEntryName(res));
            }
        }
        return got;
    }

    @Test
    public void homeFillsItsAdPagerAndGridsFromThePortal() throws Exception {
        MainActivity a = launch();
        // The home content arrives from the portal asynchronously. homeLoaded holds until every
        // adapter and the dot row are in place.
        await(() -> homeLoaded(a));

        // Two ad pages are expected, and the pager's loading view is hidden once they arrive.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.photo_pager_pages)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.photo_pager_loading).getVisibility());
        assertEquals("[办件查询/fn01, 我的证照/fn02, 预约办理/fn03, 办事指南/fn04]", items(a.findViewById(R.id.grid_view_func)).toString());
        assertEquals("[民航政务服务平台移动端上线, 关于电子证照互认的通知, 个人办件进度查询说明]", items(a.findViewById(R.id.grid_view_News)).toString());
        assertEquals("[航空人员/ict01, 航空器/ict02, 机场/ict03, 航空运输/ict04]", items(a.findViewById(R.id.grid_view_class)).toString());

        // ten government items: two pages of the pager, one dot each, the current page's dot focused
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout).getVisibility());
        // With the government items paged, the single grid stays invisible and the pager inside
        // the layout view is shown instead.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.grid_view_government).getVisibility());
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        ViewGroup dots = a.findViewById(R.id.viewGroup);
        // Dots are told apart by their background's drawable resource. Only the current page's dot
        // uses the focused one, and moving to page 1 swaps the two.
        assertEquals(R.drawable.page_indicator_focused, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.page_indicator_unfocused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(1);
        assertEquals(R.drawable.page_indicator_unfocused, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.page_indicator_focused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        List<String> gov = new ArrayList<>();
        // Each pager child holds its own government grid. Together the two pages must give ten
        // cells, including 满意度评价/gov10.
        for (int i = 0; i < pager.getChildCount(); i++) {
            gov.addAll(items(pager.getChildAt(i).findViewById(R.id.grid_view_government)));
        }
        assertEquals(10, gov.size());
        assertTrue(gov.contains("满意度评价/gov10"));
    }

    /**
     * Takes a fresh view from the adapter, so only handlers the adapter sets on it fire. Cells are
     * clicked on their lineLayout and news rows on their question view, then the looper runs the
     * click's work.
     */
    private void click(AdapterView<?> grid, int index) {
        View item = grid.getAdapter().getView(index, null, grid);
        View target = item.findViewById(R.id.lineLayout);
        (target == null ? item.findViewById(R.id.question) : target).performClick();
        idle();
    }

    @Test
    public void itemsOpenTheirPageOrTheLoginWhenTheyNeedOne() throws Exception {
        MainActivity a = launch();
        await(() -> homeLoaded(a));
        AdapterView<?> func = a.findViewById(R.id.grid_view_func);

        click(func, 0);
        Intent page = nextStarted();
        assertEquals(WebpageActivity.class.getName(), page.getComponent().getClassName());
        // fn01 needs no login, so its URL is base plus the path with no token query.
        assertEquals(base + "/app/page/fn01", page.getStringExtra("url"));
        assertEquals("办件查询", page.getStringExtra("title"));

        click(func, 1); // needs login, no token
        assertLoginOpened();

        // After login, the same cell opens its page with the token's serial, subject type and
        // expiry appended as a query.
        Token token = login(a).getToken();
        click(func, 1);
        page = nextStarted();
        assertEquals(base + "/app/page/fn02?tokenSNO=" + token.getTokenSNO() + "&subjectType="
                + token.getSubjectType() + "&expireTime=" + token.getToTime(), page.getStringExtra("url"));

        click(a.findViewById(R.id.grid_view_News), 1);
        assertEquals(base + "/app/page/news2", nextStarted().getStringExtra("url"));
        // The search button opens a page titled 搜索, and the more-news link opens /app/news.
        a.findViewById(R.id.id_btn_search).performClick();
        assertEquals("搜索", nextStarted().getStringExtra("title"));
        a.findViewById(R.id.home_more_news).performClick();
        assertEquals(base + "/app/news", nextStarted().getStringExtra("url"));
        // No further activity start may be left queued after these clicks.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
