/*
 * Drives the home page and the purchase and supply boards of MainActivity under Robolectric
 * against the test server. It checks which detail screen each tap starts and with which extras.
 * Every test builds MainActivity through main(), switches boards by tapping the bottom tabs, then
 * finds the board's views through the fragment that owns them. Loading is asynchronous, so each
 * check first waits on a condition over the list contents before it asserts. The load-more test
 * points the system property motor.base.url at an unreachable port and restores it in a finally
 * block, because later steps and tests share the same server.
 */
package com.tellalin.motor.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.ui.fragment.mine.DemandFragment;
import com.tellalin.motor.ui.fragment.mine.HomePageFragment;
import com.tellalin.motor.ui.fragment.mine.SupplyFragment;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * J19 home page, J20/J21 the purchase and supply boards (category, search, paging).
 */
public class SupplyBoardsTest extends SupplyTestBase {

    private MainActivity main() {
        // Consent is stored before the activity is built, so setup() runs with privacy consent
        // already given.
        SharedPreferencesHelper.savePrivacyConsent(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Sets the keyword first and only then taps the search button, so the search reads the new
     * text.
     */
    private static void search(View board, String keyword) {
        ((EditText) board.findViewById(R.id.id_et_search)).setText(keyword);
        tap(board.findViewById(R.id.id_tv_search));
    }

    @Test
    public void homeShowsNoticesPostsCompaniesAndAdsThatOpenTheirTargets() {
        MainActivity main = main();
        View home = fragment(main, HomePageFragment.class).getView();
        RecyclerView posts = home.findViewById(R.id.id_recycler_view_supply);
        // Both tags must be listed before any tap, because row() looks a row up by its text and
        // the list fills asynchronously.
        waitFor(() -> texts(posts).contains("【采购】") && texts(posts).contains("【供应】"));
        settle();
        assertTrue(texts(home).contains("欢迎使用电机圈，发布供需信息免费！"));

        // Clears the starts recorded so far, so each getNextStartedActivity below returns the
        // intent of the tap just made.
        shadowOf(main).clearNextStartedActivities();
        tap(row(posts, "【供应】"));
        Intent supply = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplyDetailsActivity.class.getName(), supply.getComponent().getClassName());
        tap(row(posts, "【采购】"));
        Intent demand = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetailsActivity.class.getName(), demand.getComponent().getClassName());
        // Purchase posts are opened with the same supplyId extra as supply posts, and the seeded
        // ids start with s.
        assertTrue(demand.getStringExtra("supplyId").startsWith("s"));

        RecyclerView companies = home.findViewById(R.id.id_recycler_view_home_business_car);
        waitFor(() -> texts(companies).contains("常州华力电机厂"));
        tap(row(companies, "常州华力电机厂"));
        Intent company = shadowOf(main).getNextStartedActivity();
        assertEquals(PopularCompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("u3", company.getStringExtra("userId"));

        // The two position-7 ads: a web link and a company card.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.id_banner_view_home_page)).getChildAt(0);
        // Waits until both ads are bound in the banner's inner container before they are tapped by
        // index.
        waitFor(() -> banner.getChildCount() == 2);
        // A set is compared, so the result does not depend on the order in which the two ads
        // appear.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            tap(banner.getChildAt(i));
            Intent ad = shadowOf(main).getNextStartedActivity();
            // String concatenation turns a missing extra into the text null, so the company ad
            // gives "PopularCompanyActivity u3 null" and the web ad gives "MyWebActivity null"
            // followed by its url.
            opened.add(ad.getComponent().getShortClassName() + " " + ad.getStringExtra("userId") + " " + ad.getStringExtra("url"));
        }
        assertEquals(new HashSet<>(Arrays.asList(".ui.activity.home.PopularCompanyActivity u3 null",
                ".ui.activity.other.MyWebActivity null https://www.example.com/")), opened);

        tap(home.findViewById(R.id.ll_sell_home));
        // The sell shortcut switches the main ViewPager to page index 2 instead of starting an
        // activity.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.id_vp_fragment)).getCurrentItem());
    }

    @Test
    public void purchaseBoardSearchFindsAPostAndOpensIt() {
        MainActivity main = main();
        tap(main.findViewById(R.id.id_ll_demand));
        View board = fragment(main, DemandFragment.class).getView();
        RecyclerView rv = board.findViewById(R.id.id_recycler_view_supply_demand);
        // Waits for a seeded post so the search below starts from a loaded board.
        waitFor(() -> texts(rv).contains("回收二手三相电机"));

        search(board, "硅钢");
        // The keyword matches exactly one seeded purchase post, so the list shrinks to a single
        // row.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, "【采购】求购 硅钢片 50W470"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s4", next.getStringExtra("supplyId"));
    }

    @Test
    public void supplyBoardFiltersByCategoryAndRefusesAnEmptySearch() {
        MainActivity main = main();
        tap(main.findViewById(R.id.id_ll_supply));
        View board = fragment(main, SupplyFragment.class).getView();
        RecyclerView rv = board.findViewById(R.id.id_recycler_view_supply_demand);
        TabLayout tabs = board.findViewById(R.id.id_tab_supply_demand);
        // Six tabs means the categories have loaded, and a non-empty list means the first page has
        // loaded too.
        waitFor(() -> tabs.getTabCount() == 6 && rv.getAdapter().getItemCount() > 0);

        tabs.getTabAt(2).select(); // 单相电机
        // Selecting a category reloads the list, and only one seeded supply post falls in that
        // category.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("【供应】单相电容运转电机 YL90"));
        tap(row(rv, "YL90"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplyDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("supplyId"));

        // A keyword of one space counts as empty, so the board shows a toast instead of searching.
        search(board, " ");
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());
        tap(board.findViewById(R.id.title_right_textview)); // 免费发布
        // Publishing from the board while logged out opens the login prompt.
        assertEquals("您还未登录，请先登录", dialogText(R.id.tv_general_content));
    }

    @Test
    public void supplyBoardLoadsTheNextPageAndStopsAfterTheLast() throws Exception {
        login("13800138000", "123456");
        // Eleven matching posts are one more than a page of 10, so they span two pages.
        for (int i = 0; i < 11; i++) addPost("2", "分页电机" + i);
        MainActivity main = main();
        tap(main.findViewById(R.id.id_ll_supply));
        View board = fragment(main, SupplyFragment.class).getView();
        RecyclerView rv = board.findViewById(R.id.id_recycler_view_supply_demand);
        SmartRefreshLayout layout = board.findViewById(R.id.id_smart_refresh_layout_supply_demand);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);

        search(board, "分页电机");
        // The first page holds 10 rows, and the seeded Y2-132S-4 post must be gone, which shows
        // the list holds search results and not the whole board.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && !texts(rv).contains("Y2-132S-4"));
        // The first loadMore returns true and fetches the single remaining post. After that page,
        // the test expects loadMore to return false because no more pages remain.
        assertTrue(layout.loadMore());
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertFalse(layout.loadMore());
    }

    @Test
    public void aFailedLoadMoreKeepsTheListAndRetriesTheSamePage() throws Exception {
        login("13800138000", "123456");
        for (int i = 0; i < 11; i++) {
            addPost("2", "续页电机" + i);
            // Each board gets 11 posts of its own category, one more than a page.
            addPost("4", "续页求购" + i);
        }
        MainActivity main = main();
        // Runs the same check on the supply board and then on the purchase board. The ternary
        // picks the fragment class that matches the tapped tab.
        for (View tab : new View[]{main.findViewById(R.id.id_ll_supply), main.findViewById(R.id.id_ll_demand)}) {
            tap(tab);
            View board = (tab.getId() == R.id.id_ll_supply ? fragment(main, SupplyFragment.class) : fragment(main, DemandFragment.class)).getView();
            RecyclerView rv = board.findViewById(R.id.id_recycler_view_supply_demand);
            SmartRefreshLayout layout = board.findViewById(R.id.id_smart_refresh_layout_supply_demand);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            search(board, "续页");
            waitFor(() -> rv.getAdapter().getItemCount() == 10 && texts(rv).contains("续页"));
            // Lets pending work finish, so the first page is fully handled before the server
            // address is broken.
            settle();
            // Port 1 on the loopback address has no listener here, so the next-page request fails.
            // The finally block puts the test server's port back even if an assertion throws.
            System.setProperty("motor.base.url", "http://127.0.0.1:1");
            try {
                assertTrue(layout.loadMore());
                settle();
            } finally {
                System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
            }
            // After the failure the list is still shown, and a second loadMore still reaches 11
            // rows. That holds only if the failed attempt left the page number where it was.
            assertTrue(rv.isAttachedToWindow());
            assertTrue(layout.loadMore());
            waitFor(() -> rv.getAdapter().getItemCount() == 11);
        }
    }
}
