/*
 * Robolectric tests for the business-card yellow pages, the popular and per-motor-type company
 * lists, the company and shop pages, and news reading. Each test builds its screen, waits until
 * the RecyclerView adapters hold the expected item count, reads the shown texts, then taps a row
 * or button and checks the Intent that was started. Membership and login state is set per test
 * through login and Memberships.grant. The error-path tests also check that a tap started no
 * screen. The load-more test points the base-URL system property at a dead port and then sets it
 * back to the mock server.
 */
package com.tellalin.motor.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.businesscard.BusinessCardViewHolder;
import com.tellalin.motor.adapter.businesscard.HomeBusinessCardViewHolder;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.motor.ui.activity.businesscard.CompanyDetailsListActivity;
import com.tellalin.motor.ui.activity.businesscard.RecommendCompanyListActivity;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.mine.MineShopActivity;
import com.tellalin.motor.ui.activity.news.NewsActivity;
import com.tellalin.motor.ui.activity.news.NewsDetailActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;

/** Business cards, companies and news (J40, J41, J43, J44, J45, J47, J53); read-only paths. */
public class CardJobsTest extends CardTest {

    /** Searches the yellow pages for a keyword that leaves one card. */
    private static BusinessCardListActivity yellowPages(String keyWord) {
        // Shared opening for the J41 tests: the same yellow pages start as in J40, narrowed by
        // keyWord until the list holds a single card.
        BusinessCardListActivity a = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        // Waiting for at least four cards makes sure the first page has arrived before the search
        // is sent. The J40 test below needs exactly four.
        waitFor(() -> count(list) >= 4);
        ((EditText) a.findViewById(R.id.id_et_search)).setText(keyWord);
        tap(a, R.id.id_tv_search);
        // count returns -1 while no adapter is attached, so this waits for a real one-item result
        // and not just for an empty list.
        waitFor(() -> count(list) == 1);
        return a;
    }

    /** J40: cards with the masked phone and 【供应】/【采购】 lines, the notice strip; a keyword narrows them. */
    @Test
    public void j40_browseAndSearchYellowPages() {
        BusinessCardListActivity a = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        // The unfiltered list is expected to hold exactly the four seeded cards, and each filter
        // step below is measured against this.
        waitFor(() -> count(list) == 4);
        // The texts are read only after settle, so that rows bound after the adapter count changed
        // are included in the checked string.
        settle();
        String shown = texts(a);
        assertTrue(shown, shown.contains("完善名片信息，让更多客户找到您"));
        // The phone 13800138000 appears masked as 138****8000. Compare the four-digit phone in
        // cardRows_shortPhoneAndReusedHomeRow, which appears unmasked.
        assertTrue(shown, shown.contains("温岭市东方电机有限公司\n电话：138****8000"));
        assertTrue(shown, shown.contains("【供应】YE3系列高效电机\n【采购】硅钢片、漆包线"));
        ((EditText) a.findViewById(R.id.id_et_search)).setText("减速");
        // tap idles the main looper 600 ms before the click and runs it after, so the search click
        // is not swallowed as a double tap.
        tap(a, R.id.id_tv_search);
        waitFor(() -> count(list) == 1);
        settle();
        assertTrue(texts(a).contains("章丘恒通减速机有限公司"));
    }

    /** J40 filters: the identity popup (全部 = no filter) and the area popup (province › city). */
    @Test
    public void j40_identityAndAreaPopupsFilterTheCards() {
        BusinessCardListActivity a = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        waitFor(() -> count(list) == 4);
        tap(a, R.id.id_rl_select_identity);
        // popupList reads the most recently shown popup window, so it must be called after the tap
        // that opens it.
        ListView identities = popupList(R.id.popup_list_view);
        waitFor(() -> identities.getAdapter().getCount() == 6);
        // Row 2 is built through the adapter's getView and its pop_list_item_layout is clicked
        // directly; after that one card remains and the label reads 经销商.
        identities.getAdapter().getView(2, null, identities).findViewById(R.id.pop_list_item_layout).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("经销商", ((TextView) a.findViewById(R.id.id_tv_select_identity)).getText().toString());
        settle();
        assertTrue(texts(a).contains("顺德金马电机贸易"));
        tap(a, R.id.id_rl_select_identity);
        // Row 0 is 全部, which removes the identity filter, so the list goes back to four cards
        // before the area filter is tried.
        popupList(R.id.popup_list_view).getAdapter().getView(0, null, identities).findViewById(R.id.pop_list_item_layout).performClick();
        waitFor(() -> count(list) == 4);

        tap(a, R.id.id_rl_select_area);
        // Both lists come from the same area popup, because only one popup window was opened by
        // the preceding tap.
        ListView provinces = popupList(R.id.popup_area_province_lv);
        ListView cities = popupList(R.id.popup_area_city_lv);
        // The province is clicked first; indexOf on the city list throws an AssertionError if 常州市
        // is not yet among its items.
        provinces.performItemClick(null, indexOf(provinces, "江苏省"), 0);
        cities.performItemClick(null, indexOf(cities, "常州市"), 0);
        waitFor(() -> count(list) == 1);
        assertEquals("常州市", ((TextView) a.findViewById(R.id.id_tv_select_area)).getText().toString());
        settle();
        assertTrue(texts(a).contains("常州华力电机厂"));
    }

    /** Card rows: a short phone is shown as it is; a reused home row shows a company's texts again. */
    @Test
    public void cardRows_shortPhoneAndReusedHomeRow() {
        // The rows are inflated with a plain Activity, so the view holders are tested apart from
        // any list screen.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        View row = inflater.inflate(R.layout.item_layout_business_card, null);
        BusinessCardBean card = new BusinessCardBean();
        card.setPhone("8001");
        // A four-character phone such as 8001 is expected to be shown in full as 电话：8001, not
        // masked.
        new BusinessCardViewHolder(row).setEntityView(card);
        assertTrue(texts(row), texts(row).contains("电话：8001"));

        View home = inflater.inflate(R.layout.item_layout_home_business_card, null);
        HomeBusinessCardViewHolder holder = new HomeBusinessCardViewHolder(home);
        // Binding an empty bean first and the filled bean second mimics a recycled row; the second
        // bind must overwrite the first bind's texts.
        holder.setEntityView(new BusinessCardBean());
        card.setCompanyName("常州华力电机厂");
        card.setMainBusiness("变频电机");
        holder.setEntityView(card);
        assertTrue(texts(home), texts(home).contains("常州华力电机厂") && texts(home).contains("变频电机"));
    }

    /**
     * Finds a view by id inside the content of the latest popup window of the application. An
     * earlier popup is not searched.
     */
    private static ListView popupList(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Linear search that compares with equals on each adapter item, so the adapter items must
     * equal the given string. An item that is not found fails the test with the item as its
     * message.
     */
    private static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) return i;
        }
        throw new AssertionError(item);
    }

    /** J41: a card-module member opens another card: details, the supply tab, dial. */
    @Test
    public void j41_memberOpensABusinessCard() {
        // The login comes before the list is built, so the row tap below is made by a logged-in
        // user.
        login("13800138000", "123456");
        Memberships.grant(server, "u1", 3);
        BusinessCardListActivity a = yellowPages("华力");
        tapRow(a.findViewById(R.id.id_recycler_view_business_card), 0);
        Intent intent = next(a, BusinessCardDetailsActivity.class);
        // The Intent carries the tapped card's owner as userId. The details screen is then built
        // from this same Intent.
        assertEquals("u3", intent.getStringExtra("userId"));
        BusinessCardDetailsActivity d = Robolectric.buildActivity(BusinessCardDetailsActivity.class, intent).setup().get();
        RecyclerView supply = d.findViewById(R.id.id_recycler_view_card);
        // The supply tab of the details screen is expected to list one item, which the row tap
        // below opens as s1.
        waitFor(() -> count(supply) == 1);
        settle();
        String shown = texts(d);
        assertTrue(shown, shown.contains("姓名:李强") && shown.contains("联系电话:13700137001") && shown.contains("常州华力电机厂"));
        assertTrue(shown, shown.contains("Y2-132S-4 三相异步电机现货"));
        tapRow(supply, 0);
        assertEquals("s1", next(d, SupplyDetailsActivity.class).getStringExtra("supplyId"));
        tap(d, R.id.tv_call);
        // tv_call starts ACTION_DIAL with a tel: URI of the card's number; nothing is placed as a
        // call.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137001", dial.getDataString());
    }

    /** J41 gate: logged out › login prompt; a non-member › 700 dialog (在线购买/联系客服, no share) › member list. */
    @Test
    public void j41_gates_loginPromptThenMembershipDialog() {
        // No login has been made here, so the row tap meets the login prompt first.
        BusinessCardListActivity a = yellowPages("华力");
        tapRow(a.findViewById(R.id.id_recycler_view_business_card), 0);
        Dialog prompt = dialogWith(R.id.tv_general_content);
        assertEquals("您还未登录，请先登录", ((TextView) prompt.findViewById(R.id.tv_general_content)).getText().toString());
        prompt.dismiss();

        // The second account is logged in after the prompt is dismissed, and the same row is
        // tapped again.
        login("13700137002", "123456");
        tapRow(a.findViewById(R.id.id_recycler_view_business_card), 0);
        settle();
        // A null peek shows that the tap opened no details screen before the membership dialog
        // appeared.
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
        Dialog gate = dialogWith(R.id.tv_general_center);
        assertEquals("开通企业名片会员后可查看名片详情", ((TextView) gate.findViewById(R.id.tv_general_content)).getText().toString());
        // The center button of the membership dialog is hidden. This is the dialog's share option.
        assertEquals(View.GONE, gate.findViewById(R.id.tv_general_center).getVisibility());
        assertEquals("联系客服", ((TextView) gate.findViewById(R.id.tv_general_cure)).getText().toString());
        // The confirm button both closes the dialog and starts the member list screen.
        gate.findViewById(R.id.tv_general_yes).performClick();
        assertFalse(gate.isShowing());
        next(a, MyMoreMemberListActivity.class);
    }

    /** J41: a search that empties the list before the tapped card answers: the card still gets its gate. */
    @Test
    public void j41_searchBeforeTheTappedCardAnswers() {
        login("13700137002", "123456");
        BusinessCardListActivity a = yellowPages("华力");
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        // The row's view holder is captured while the single card is still laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((EditText) a.findViewById(R.id.id_et_search)).setText("无此企业");
        // A direct performClick is used, not tap, so the main looper does not run and the empty
        // search result has not replaced the list when the old row is clicked.
        a.findViewById(R.id.id_tv_search).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The gate dialog must still appear for the card tapped after its list was emptied.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("开通企业名片会员后可查看名片详情", ((TextView) dialogWith(R.id.tv_general_center).findViewById(R.id.tv_general_content)).getText().toString());
    }

    /** J43: the popular companies grid › company page. */
    @Test
    public void j43_popularCompaniesOpenTheCompanyPage() {
        RecommendCompanyListActivity a = Robolectric.buildActivity(RecommendCompanyListActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.rlv);
        // The grid is expected to hold two companies, and the row tap below opens the second one.
        waitFor(() -> count(grid) == 2);
        settle();
        String shown = texts(a);
        assertTrue(shown, shown.contains("热门企业") && shown.contains("常州华力电机厂\n主营：三相异步电机、变频电机"));
        tapRow(grid, 1);
        // Row 1 of the grid opens the company page for userId u4.
        assertEquals("u4", next(a, PopularCompanyActivity.class).getStringExtra("userId"));
    }

    /** J44: manufacturers of one motor type (title from the id) › company page. */
    @Test
    public void j44_manufacturersByMotorType() {
        // The title 减速电机 shown below comes from this classification id, not from a separate title
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsListActivity.class)
                .putExtra("manufacturerClassificationId", "4");
        CompanyDetailsListActivity a = Robolectric.buildActivity(CompanyDetailsListActivity.class, intent).setup().get();
        RecyclerView grid = a.findViewById(R.id.rlv);
        waitFor(() -> count(grid) == 1);
        settle();
        String shown = texts(a);
        assertTrue(shown, shown.contains("减速电机") && shown.contains("章丘恒通减速机有限公司"));
        tapRow(grid, 0);
        assertEquals("u5", next(a, PopularCompanyActivity.class).getStringExtra("userId"));
    }

    /** J44: a load-more that fails on the network keeps the manufacturers shown. */
    @Test
    public void j44_failedLoadMoreKeepsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsListActivity.class)
                .putExtra("manufacturerClassificationId", "4");
        CompanyDetailsListActivity a = Robolectric.buildActivity(CompanyDetailsListActivity.class, intent).setup().get();
        waitFor(() -> count(a.findViewById(R.id.rlv)) == 1);
        // Port 1 on the loopback address makes the load-more request fail at the network level.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        // loadMore returns true, which shows that the refresh layout actually started the request.
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.sm_refresh)).loadMore());
        settle();
        // The property is set back to the mock server's port. The property is JVM-wide, so later
        // tests would otherwise fail too.
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        String shown = texts(a);
        // The loaded manufacturer must still be shown, and no empty-state text may replace it.
        assertTrue(shown, shown.contains("章丘恒通减速机有限公司") && !shown.contains("暂无数据"));
    }

    /** J45: company page: header, products › picture viewer, supply/purchase tabs › detail, dial. */
    @Test
    public void j45_companyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularCompanyActivity.class).putExtra("userId", "u1");
        PopularCompanyActivity a = Robolectric.buildActivity(PopularCompanyActivity.class, intent).setup().get();
        TextView company = a.findViewById(R.id.tvCompanyName);
        RecyclerView demand = a.findViewById(R.id.mRecyclerViewDemand);
        // Both the header and the demand list are awaited, because they fill in separately.
        waitFor(() -> company.getText().length() > 0 && count(demand) == 1);
        settle();
        String shown = texts(a);
        assertTrue(shown, shown.contains("温岭市东方电机有限公司") && shown.contains("张伟") && shown.contains("三相异步电机"));
        TabLayout tabs = a.findViewById(R.id.tab);
        // Tab 2 shows the purchase (demand) items and tab 3 the company introduction. The tab
        // order is fixed by these indexes.
        tabs.getTabAt(2).select();
        settle();
        assertTrue(texts(a).contains("求购 硅钢片 50W470"));
        tapRow(demand, 0);
        assertEquals("s4", next(a, DemandDetailsActivity.class).getStringExtra("supplyId"));
        tabs.getTabAt(3).select();
        assertTrue(texts(a).contains("专业生产三相异步电机二十年。"));
        a.findViewById(R.id.imageView6).performClick();
        // imageView6 dials the company's phone; only the tel: data of the Intent is checked.
        assertEquals("tel:13800138000", shadowOf(a).getNextStartedActivity().getDataString());

        // The same Intent is reused for a second page with userId overwritten to u3, which has two
        // products.
        intent.putExtra("userId", "u3");
        PopularCompanyActivity b = Robolectric.buildActivity(PopularCompanyActivity.class, intent).setup().get();
        RecyclerView products = b.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(products) == 2);
        tapRow(products, 1);
        Intent pre = next(b, ImagePreActivity.class);
        // The viewer receives the tapped position 1 and a list of 2 images, one per product row.
        assertEquals(1, pre.getIntExtra("imagePosition", -1));
        assertEquals(2, pre.getStringArrayListExtra("imageList").size());
    }

    /** J47: shop page started as AdClickUitls does (userId): header, product count, WeChat with the phone copied. */
    @Test
    public void j47_companyShopPage() {
        // The shop page is started with only a userId extra, like the company page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineShopActivity.class).putExtra("userId", "u3");
        MineShopActivity a = Robolectric.buildActivity(MineShopActivity.class, intent).setup().get();
        TextView num = a.findViewById(R.id.tv_num);
        TextView phone = a.findViewById(R.id.tv_company_phone);
        // The product count and the phone fill in separately, so both are awaited before any text
        // is checked.
        waitFor(() -> num.getText().length() > 0 && phone.getText().length() > 0);
        settle();
        // The label embeds the product count. Here two products are shown as 全部商品(2).
        assertEquals("全部商品(2)", num.getText().toString());
        String shown = texts(a);
        assertTrue(shown, shown.contains("常州华力电机厂") && shown.contains("联系人：李强") && shown.contains("主营：三相异步电机、变频电机"));
        // The banner is visible on the first tab; the last assertion of this test expects it
        // hidden on tab 3.
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        tap(a, R.id.ll_wx);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat button copies the company phone to the clipboard as the first clip item and
        // shows a toast.
        assertEquals("13700137001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("手机号码已复制"));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(2).select();
        waitFor(() -> texts(a).contains("Y2-132S-4 三相异步电机现货"));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(3).select();
        waitFor(() -> texts(a).contains("常州华力电机厂成立于1998年，主营各类三相异步电机。"));
        assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
    }

    /** J47: the shop page re-created with all four tabs made shows its products again. */
    @Test
    public void j47_shopPageRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineShopActivity.class).putExtra("userId", "u3");
        ActivityController<MineShopActivity> c = Robolectric.buildActivity(MineShopActivity.class, intent).setup();
        ((TabLayout) c.get().findViewById(R.id.tab)).getTabAt(3).select();
        settle();
        c.recreate();
        // After recreate, c.get() returns the new instance, and its count label must show 全部商品(2)
        // again.
        waitFor(() -> ((TextView) c.get().findViewById(R.id.tv_num)).getText().toString().equals("全部商品(2)"));
    }

    /** J47 error path: on an unknown shop WeChat, phone, share and the 企业介绍 phone do nothing. */
    @Test
    public void j47_unknownShop_tapsDoNothing() {
        // A userId the server does not know leaves the shop page with no company data loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineShopActivity.class).putExtra("userId", "nobody");
        MineShopActivity a = Robolectric.buildActivity(MineShopActivity.class, intent).setup().get();
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(3).select();
        settle();
        tap(a, R.id.ll_wx);
        tap(a, R.id.tv_company_phone);
        tap(a, R.id.ll_share);
        tap(a, R.id.id_tv_phone);
        // None of the four taps may start a screen or copy a phone; both checks cover all four
        // taps at once.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(ShadowToast.showedToast("手机号码已复制"));
    }

    /** J45 error path: an unknown company shows the server's message and both no-data tabs; call and share do nothing. */
    @Test
    public void j45_unknownCompany_messageAndNoDataTabs() {
        // The login comes before the page is built, so the share and call taps below are made by a
        // logged-in user.
        login("13800138000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularCompanyActivity.class).putExtra("userId", "nobody");
        PopularCompanyActivity a = Robolectric.buildActivity(PopularCompanyActivity.class, intent).setup().get();
        // The toast and both no-data views are awaited together, since each comes from a separate
        // response.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && a.findViewById(R.id.llSupplyNoData).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.llDemandNoData).getVisibility() == View.VISIBLE);
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
        // The company name stays empty when the server returns an error.
        assertEquals("", ((TextView) a.findViewById(R.id.tvCompanyName)).getText().toString());
        a.findViewById(R.id.imageView6).performClick();
        a.findViewById(R.id.rlShare).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** J53: news rows › detail with the article URL loaded in the web view. */
    @Test
    public void j53_readNews() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rlv_news);
        // The news list holds three rows, and row 1 below opens w2.
        waitFor(() -> count(list) == 3);
        settle();
        assertTrue(texts(a).contains("电机能效新标准实施"));
        tapRow(list, 1);
        Intent intent = next(a, NewsDetailActivity.class);
        assertEquals("w2", intent.getStringExtra("newsId"));
        // The detail Intent carries the title for sharing besides the id.
        assertEquals("稀土价格走势分析", intent.getStringExtra("shareTitle"));
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = d.findViewById(R.id.webview);
        // The detail page loads its URL after setup, so the test waits until a URL has been
        // loaded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/news/detailPage.html?newsId=w2"));
        // Sharing sends the whole detail URL; a detail that failed to load has nothing to share.
        login("13800138000", "123456");
        d.findViewById(R.id.title_right_textview).performClick();
        assertEquals(shadowOf(web).getLastLoadedUrl(), shadowOf(d).getNextStartedActivity().getStringExtra("shareUrl"));
        // The Intent has only a newsId extra and no component; w9 is an article whose detail does
        // not load.
        NewsDetailActivity gone = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("newsId", "w9")).setup().get();
        settle();
        gone.findViewById(R.id.title_right_textview).performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());
    }
}
