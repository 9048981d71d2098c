/*
 * Robolectric tests of the industry data screen's four tabs, their detail screens, collecting from
 * a detail, the collect screen's industry tabs, and the dialogs shown for gated answers. A tab is
 * selected on the TabLayout, and its page fragment is read from the ViewPager's
 * FragmentPagerAdapter. open taps a row and returns the queued intent, which then builds the
 * detail screen. Gate checks read the latest dialog's text, and OverViewFragment.checkPermission
 * is also called directly with built BaseBean codes to reach branches the server fixture does not.
 * Load-more failures switch the base-URL property to local port 1 and back, with extra rows added
 * by Rows.copies and undone in a finally block.
 */
package com.tellalin.motor.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryBookDetailActivity;
import com.tellalin.motor.ui.activity.industrydata.IndustryDataActivity;
import com.tellalin.motor.ui.activity.industrydata.IndustryOverviewDetailActivity;
import com.tellalin.motor.ui.activity.industrydata.IndustryPatentDetailActivity;
import com.tellalin.motor.ui.activity.industrydata.IndustryPhotoDetailActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSingleActivity;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.fragment.industrydata.OverViewFragment;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

import backend.Memberships;
import backend.Rows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J48-J52: industry data tabs, their detail screens, collects and the membership gates. */
public class IndustryJobsTest extends IndustryTestBase {

    /** J48: the drawing grid fills from the server; a drawing opens its detail. */
    @Test
    public void drawingsGridOpensDrawing() {
        // Logged out, tab 0 holds the drawing grid, which is expected to fill with three rows from
        // the server.
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        RecyclerView grid = tab(a, 0, R.id.rlv);
        waitFor(() -> count(grid) == 3);
        assertTrue(texts(grid).contains("RV63 外形图"));
        // Row 0 opens the photo detail, whose text must include Y2-80 安装尺寸图, while RV63 外形图 only
        // has to be somewhere in the grid.
        Intent next = open(a, grid, 0, IndustryPhotoDetailActivity.class);
        Activity d = Robolectric.buildActivity(IndustryPhotoDetailActivity.class, next).setup().get();
        waitFor(() -> texts(d).contains("Y2-80 安装尺寸图"));
    }

    /** J49: the patent grid opens a patent's detail. */
    @Test
    public void patentsGridOpensPatent() {
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        RecyclerView grid = tab(a, 1, R.id.rlv);
        waitFor(() -> count(grid) == 3);
        Intent next = open(a, grid, 0, IndustryPatentDetailActivity.class);
        Activity d = Robolectric.buildActivity(IndustryPatentDetailActivity.class, next).setup().get();
        waitFor(() -> texts(d).contains("一种电机散热结构"));
        // Besides the patent title, the detail shows its collect label in the uncollected state.
        assertTrue(texts(d).contains("未收藏"));
    }

    /** J49 gate: a paid patent says so (700) and offers the member list; a module-1 member reads it. */
    @Test
    public void paidPatentGatedUntilMember() {
        Activity d = Robolectric.buildActivity(IndustryPatentDetailActivity.class,
                new Intent().putExtra("id", "p2")).setup().get();
        // Opened logged out on p2, the screen is awaited until the showing dialog carries the
        // member text, since the gate follows a server answer.
        Dialog gate = waitDialog("开通会员后可查看专利详情");
        String shown = texts(gate.getWindow().getDecorView());
        assertTrue(shown, shown.contains("在线购买") && shown.contains("联系客服"));
        // Accepting the gate starts the member list and finishes the detail, so the gated screen
        // does not stay open behind the list.
        tap(gate.findViewById(R.id.tv_general_yes));
        assertEquals(MyMoreMemberListActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());

        login("13700137001", "123456");
        // After the login, module 1 is granted to server user u3. A new detail screen for p2 then
        // shows its title instead of the gate.
        Memberships.grant(server, "u3", 1);
        Activity ok = Robolectric.buildActivity(IndustryPatentDetailActivity.class,
                new Intent().putExtra("id", "p2")).setup().get();
        waitFor(() -> texts(ok).contains("一种永磁同步电机转子"));
    }

    /** J50: a logged-in user opens an overview, sees its page and collects it. */
    @Test
    public void readAndCollectOverview() {
        login("13800138000", "123456");
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        RecyclerView rows = tab(a, 2, R.id.rlv);
        waitFor(() -> count(rows) == 3);
        Intent next = open(a, rows, 0, IndustryOverviewDetailActivity.class);
        // The overview row passes its id in the id extra, and the detail's WebView must have
        // loaded a URL ending in overviewId=o1.
        assertEquals("o1", next.getStringExtra("id"));
        IndustryOverviewDetailActivity d = Robolectric.buildActivity(IndustryOverviewDetailActivity.class, next).setup().get();
        waitFor(() -> texts(d).contains("未收藏"));
        WebView web = d.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("overviewId=o1"));
        // Collect switches the label from 未收藏 to 已收藏 and shows the success toast.
        tap(d.findViewById(R.id.tv_collect));
        waitFor(() -> texts(d).contains("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** J50 gates: logged out asks to log in; 800 offers share and single purchase; 802 and 700 hide share. */
    @Test
    public void overviewGates() {
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        RecyclerView rows = tab(a, 2, R.id.rlv);
        waitFor(() -> count(rows) == 3);
        // Row 1 while logged out is refused on the device with the login prompt, read from the
        // latest dialog without waiting.
        tapRow(rows, 1, 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，请先登录"));

        login("13800138000", "123456");
        // Logged in, the same row asks the server. The gate offers share and single purchase, and
        // its center button starts ShareActivity.
        tapRow(rows, 1, 0);
        Dialog gate = waitDialog("开通会员、分享或单条购买后可查看");
        String shown = texts(gate.getWindow().getDecorView());
        assertTrue(shown, shown.contains("分享查看") && shown.contains("单条购买"));
        tap(gate.findViewById(R.id.tv_general_center));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // The 802 and 700 branches are reached by calling checkPermission on page 2's fragment
        // with built answers, without a server request.
        OverViewFragment f = (OverViewFragment) page(a, 2);
        f.checkPermission("o2", bean("802"));
        Dialog single = ShadowDialog.getLatestDialog();
        shown = texts(single.getWindow().getDecorView());
        assertTrue(shown, shown.contains("单条购买") && !shown.contains("分享查看"));
        // In the 802 dialog this button starts single purchase with memberTypeCode 1628 and the
        // passed id o2 as foreignId.
        tap(single.findViewById(R.id.tv_general_cure));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenMemberSingleActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1628", buy.getStringExtra("memberTypeCode"));
        assertEquals("o2", buy.getStringExtra("foreignId"));

        f.checkPermission("o2", bean("700"));
        Dialog call = ShadowDialog.getLatestDialog();
        shown = texts(call.getWindow().getDecorView());
        assertTrue(shown, shown.contains("联系客服") && !shown.contains("分享查看"));
        // In the 700 dialog the same button id starts a dial intent instead, checked by its
        // ACTION_DIAL action.
        tap(call.findViewById(R.id.tv_general_cure));
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** J51: the book tab shows the most-clicked strip and the list; a free book opens, collects and shares. */
    @Test
    public void readCollectAndShareBook() {
        login("13700137002", "123456");
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        // The book tab's main list is rlv_recommend, not rlv; the most-clicked strip is a second
        // list on the same page, and both must reach four rows.
        RecyclerView list = tab(a, 3, R.id.rlv_recommend);
        RecyclerView top = page(a, 3).getView().findViewById(R.id.rlv_most_clicks);
        waitFor(() -> count(list) == 4 && count(top) == 4);
        Intent next = open(a, list, 0, IndustryBookDetailActivity.class);
        assertEquals("b1", next.getStringExtra("id"));
        IndustryBookDetailActivity d = Robolectric.buildActivity(IndustryBookDetailActivity.class, next).setup().get();
        RecyclerView rec = d.findViewById(R.id.rlv);
        TextView title = d.findViewById(R.id.tv_title);
        // The title and three recommendation rows must both be present before collect. Share then
        // sends that title as shareTitle to ShareActivity.
        waitFor(() -> "电机设计手册".contentEquals(title.getText()) && count(rec) == 3);
        tap(d.findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(d.findViewById(R.id.iv_share));
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("电机设计手册", share.getStringExtra("shareTitle"));
    }

    /** J51 gate: a paid book answers 802: buy dialog with single purchase and no share. */
    @Test
    public void paidBookShowsBuyDialog() {
        login("13800138000", "123456");
        IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        RecyclerView list = tab(a, 3, R.id.rlv_recommend);
        waitFor(() -> count(list) == 4);
        // Row 1 is a paid book for this account. Its dialog offers single purchase without share,
        // and nothing is started until a button is pressed.
        tapRow(list, 1, 0);
        Dialog gate = waitDialog("开通会员或单本购买后可阅读全文");
        String shown = texts(gate.getWindow().getDecorView());
        assertTrue(shown, shown.contains("单条购买") && !shown.contains("分享查看"));
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    /** J52: a collected patent is listed under Mine › 我的收藏 › 行业专利 and opens from there. */
    @Test
    public void collectedPatentListedUnderMyCollects() {
        SharedPreferencesHelper.savePrivacyConsent(true);
        login("13700137003", "123456");
        Activity d = Robolectric.buildActivity(IndustryPatentDetailActivity.class,
                new Intent().putExtra("id", "p1")).setup().get();
        waitFor(() -> texts(d).contains("未收藏"));
        tap(d.findViewById(R.id.tv_collect));
        waitFor(() -> texts(d).contains("已收藏"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is opened and settled before its collect entry is tapped; the queued intent
        // builds the collect screen.
        tap(main.findViewById(R.id.id_ll_mine));
        settle();
        tap(main.findViewById(R.id.id_ll_my_collect_mine));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        CollectActivity c = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
        TabLayout tabs = c.findViewById(R.id.id_tab_classification);
        // The collect screen has eight tabs, and index 5 is 行业专利; its page's rlv must list exactly
        // the one patent collected above.
        assertEquals(8, tabs.getTabCount());
        assertEquals("行业专利", tabs.getTabAt(5).getText());
        tabs.getTabAt(5).select();
        // Idling the main looper after selecting the tab lets the pager give the page a view
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = ((FragmentPagerAdapter) ((ViewPager) c.findViewById(R.id.id_view_pager)).getAdapter())
                .getItem(5).getView().findViewById(R.id.rlv);
        waitFor(() -> count(rows) == 1);
        assertTrue(texts(rows).contains("一种电机散热结构"));
        Intent next = open(c, rows, 0, IndustryPatentDetailActivity.class);
        assertEquals("p1", next.getStringExtra("id"));
    }

    /** J50/J51: taps on collect or share before a detail has come, or after it failed, do nothing; a failed refresh keeps the book. */
    @Test
    public void detailTapsWithoutDetail() {
        login("13800138000", "123456");
        // Both details are opened and settled before any tap; no collect or share tap on them may
        // start a screen.
        IndustryOverviewDetailActivity o = Robolectric.buildActivity(IndustryOverviewDetailActivity.class,
                new Intent().putExtra("id", "o2")).setup().get();
        IndustryBookDetailActivity b = Robolectric.buildActivity(IndustryBookDetailActivity.class,
                new Intent().putExtra("id", "b2")).setup().get();
        settle();
        tap(o.findViewById(R.id.tv_collect));
        tap(o.findViewById(R.id.tv_share));
        tap(b.findViewById(R.id.iv_collect));
        tap(b.findViewById(R.id.iv_share));
        assertNull(shadowOf(o).getNextStartedActivity());
        assertNull(shadowOf(b).getNextStartedActivity());

        // The stored user type bean is cleared before each account switch.
        JGApplication.setUserTypeBean(null);
        login("13700137001", "123456");
        Memberships.grant(server, "u3", 1);
        IndustryBookDetailActivity d = Robolectric.buildActivity(IndustryBookDetailActivity.class,
                new Intent().putExtra("id", "b2")).setup().get();
        TextView title = d.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        JGApplication.setUserTypeBean(null);
        login("13700137002", "123456"); // not a member: the refresh after the collect answers 802
        // The collect succeeds and its success toast is awaited; settle lets the following refresh
        // finish. The share tap afterwards must still send the title shown before, so that refresh
        // left the loaded book in place.
        tap(d.findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        tap(d.findViewById(R.id.iv_share));
        assertEquals(title.getText().toString(), shadowOf(d).getNextStartedActivity().getStringExtra("shareTitle"));
    }

    /** J48, J49, J51, J52: a failed load-more keeps the rows shown, and the next one loads the page that failed. */
    @Test
    public void failedLoadMoreRetriesItsPage() {
        login("13800138000", "123456");
        List<Runnable> undo = new ArrayList<>();
        // Each of the four lists gets eleven copies for u1, giving a first page of 10 rows and
        // more rows after it; each returned Runnable removes its copies.
        for (String list : new String[]{"drawings", "patents", "overviews", "books"}) undo.add(Rows.copies(server, list, 11, "u1"));
        try {
            IndustryDataActivity a = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
            // Data tabs 0 to 3 are paged in turn; tab 3 is the book tab, so its list is
            // rlv_recommend.
            for (int i = 0; i < 4; i++) {
                tab(a, i, R.id.rlv);
                loadMoreAfterFailure(page(a, i).getView(), i == 3 ? R.id.rlv_recommend : R.id.rlv);
            }
            CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
            TabLayout tabs = c.findViewById(R.id.id_tab_classification);
            FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) c.findViewById(R.id.id_view_pager)).getAdapter();
            // Collect tabs 4 to 7 are paged the same way, with tab 7 using rlv_recommend.
            for (int i = 4; i < 8; i++) {
                tabs.getTabAt(i).select();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                loadMoreAfterFailure(pages.getItem(i).getView(), i == 7 ? R.id.rlv_recommend : R.id.rlv);
            }
        } finally {
            // Every undo runs even when a check fails, so later tests see the fixture lists
            // without the copies.
            undo.forEach(Runnable::run);
        }
    }

    /**
     * Waits for a first page of 10, fails one load-more against port 1, restores the server's
     * port, then expects a retry to add rows past 10.
     */
    private static void loadMoreAfterFailure(View page, int listId) {
        RecyclerView rv = page.findViewById(listId);
        SmartRefreshLayout layout = page.findViewById(R.id.sm_refresh);
        waitFor(() -> count(rv) == 10);
        // loadMore must start here; its request fails because the base URL points at port 1.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        assertTrue(layout.loadMore());
        settle();
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        // The refresh layout still having a parent shows the page was not replaced after the
        // failure.
        assertNotNull(layout.getParent());
        assertTrue(layout.loadMore());
        waitFor(() -> count(rv) > 10);
    }

    /**
     * Builds an answer with only code and message set, which is enough to drive checkPermission's
     * branches without a request.
     */
    private static BaseBean bean(String code) {
        BaseBean b = new BaseBean();
        b.setCode(code);
        b.setMessage("gate " + code);
        return b;
    }

    /**
     * Returns the adapter's fragment at index i; its view is read, so the tab must be selected and
     * the looper idled first.
     */
    private static Fragment page(IndustryDataActivity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(i);
    }

    /** Selects the tab and returns the list of its page. */
    private static RecyclerView tab(IndustryDataActivity a, int i, int listId) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).select();
        // Idling after the tab is selected lets the page's fragment create its view before
        // findViewById is called on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page(a, i).getView().findViewById(listId);
    }

    /** Taps the row and returns the started intent, checked against the expected screen. */
    private static Intent open(Activity a, RecyclerView rv, int pos, Class<?> screen) {
        // The queued intent is peeked while waiting and taken only once present, then checked by
        // its component's class name.
        tapRow(rv, pos, 0);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Waits for a showing dialog that carries the text, because the gate follows a server answer
     * and an older dialog may still be the latest.
     */
    private static Dialog waitDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }
}
