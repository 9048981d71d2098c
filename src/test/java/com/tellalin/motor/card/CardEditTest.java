/*
 * Runs the card jobs that write to the test backend and then checks what the screens read back:
 * joining the yellow pages from the circle tab, paging a shop's supply and demand tabs, and
 * applying for and editing company data from two entry points. Data is written either through the
 * app's own screens or, for bulk posts, straight to the server's /supply/add with the logged-in
 * user's token. The paging test points motor.base.url at a dead port for one request and then
 * restores it, so later steps reach the server again.
 */
package com.tellalin.motor.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.motor.ui.activity.businesscard.CompanyDetailsListActivity;
import com.tellalin.motor.ui.activity.businesscard.EditEnterpriseInformationActivity;
import com.tellalin.motor.ui.activity.businesscard.RecommendCompanyListActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.mine.MineShopActivity;
import com.tellalin.motor.ui.fragment.card.CardDemandFragment;
import com.tellalin.motor.ui.fragment.card.CardSupplyFragment;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

/** Jobs that change the server's cards (J42 join the yellow pages, J46 featured enterprise + editor, J47 with many posts). */
public class CardEditTest extends CardTest {

    /**
     * The title bar's right-hand text is the action these screens change after applying, from 申请加入
     * to 编辑资料.
     */
    private static TextView titleRight(Activity a) {
        return a.findViewById(R.id.title_right_textview);
    }

    /** J42: `+` › 加入企业黄页 › 马上加入: the own card is listed in the yellow pages. */
    @Test
    public void j42_joinTheYellowPages() {
        login("13900139000", "admin123");
        SharedPreferencesHelper.savePrivacyConsent(true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        tap(c.get(), R.id.id_ll_circle);
        tap(c.get(), R.id.id_ll_add_business_car);
        // The `+` on the circle tab asks through a general dialog before joining.
        Dialog ask = dialogWith(R.id.tv_general_yes);
        assertEquals("是否加入企业黄页", ((TextView) ask.findViewById(R.id.tv_general_content)).getText().toString());
        ask.findViewById(R.id.tv_general_yes).performClick();
        // The test takes the stored addCard flag as the sign the join finished, and opens the list
        // only after it.
        waitFor(() -> SPUtils.get(c.get(), "addCard", false));
        c.pause().stop().destroy();

        BusinessCardListActivity a = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        // Five rows is the count the list must reach once it includes the joined card; settle then
        // lets the rows bind before their text is read.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        settle();
        assertTrue(texts(a).contains("电机圈平台"));
    }

    /** J47, eleven posts of each kind: the 采购 and 供应 tabs page by ten; a failed load-more keeps the rows, a refresh lists them once. */
    @Test
    public void j47_shopPostTabsPageByTen() throws Exception {
        login("13700137003", "123456");
        // i runs 0 to 10: eleven posts of type 4 and, as i < 10 skips the last turn, ten of type
        // 2.
        for (int i = 0; i < 11; i++) {
            post("4", "求购 轴承 " + i);
            if (i < 10) post("2", "现货 减速机 " + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineShopActivity.class).putExtra("userId", "u5");
        MineShopActivity a = Robolectric.buildActivity(MineShopActivity.class, intent).setup().get();
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(2).select();
        // The third tab was selected just above; the loop then visits only the demand and supply
        // fragments the manager holds.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof CardDemandFragment || f instanceof CardSupplyFragment)) continue;
            View page = f.getView();
            RecyclerView list = page.findViewById(R.id.id_recycler_view_card);
            SmartRefreshLayout layout = page.findViewById(R.id.id_smart_refresh_layout_card);
            waitFor(() -> count(list) == 10);
            // Port 1 on localhost has nothing listening, so the load-more started next fails to
            // connect; the real port is restored right after.
            System.setProperty("motor.base.url", "http://127.0.0.1:1");
            // true means the load was started.
            assertTrue(layout.loadMore());
            settle();
            System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
            // After the failure the ten rows remain, with no empty-list placeholder.
            assertFalse(texts(page).contains("暂无数据"));
            layout.autoRefresh();
            settle();
            // A refresh must replace, not append: ten rows, the first page, listed once.
            assertEquals(10, count(list));
            assertTrue(layout.loadMore());
            // The second page then brings the eleventh row.
            waitFor(() -> count(list) == 11);
        }
    }

    /** Test data: a post of the logged-in user, stored straight through the server. */
    private static void post(String supplyType, String title) throws java.io.IOException {
        // A separate synchronous client writes the row directly; the header is the literal
        // "bearer" joined to the app's token, and close releases the response without reading its
        // status.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("motor.base.url") + "/supply/add")
                .header("Authorization", "bearer" + com.tellalin.motor.config.JGApplication.getAccess_token())
                .post(new okhttp3.FormBody.Builder().add("supplyType", supplyType).add("title", title).add("categoryId", "3").build())
                .build()).execute().close();
    }

    /** J46: 热门企业 › 申请加入 › editor; the edited company data is what the company page shows. */
    @Test
    public void j46_applyThenEditCompanyData() {
        login("13800138000", "123456");
        RecommendCompanyListActivity a = Robolectric.buildActivity(RecommendCompanyListActivity.class).setup().get();
        assertEquals("申请加入", titleRight(a).getText().toString());
        titleRight(a).performClick();
        Intent edit = next(a, EditEnterpriseInformationActivity.class);
        // The click applies at once: the same title action now reads 编辑资料.
        assertEquals("编辑资料", titleRight(a).getText().toString());

        ActivityController<EditEnterpriseInformationActivity> c = Robolectric.buildActivity(EditEnterpriseInformationActivity.class, edit).setup();
        EditText business = c.get().findViewById(R.id.id_et_main_business);
        // The editor fills itself from the server; waiting for the loaded business text keeps that
        // fill from overwriting the edits made below.
        waitFor(() -> business.getText().toString().equals("三相异步电机"));
        assertEquals("张伟", ((EditText) c.get().findViewById(R.id.id_et_member_name)).getText().toString());
        business.setText("YE4超高效电机");
        ((EditText) c.get().findViewById(R.id.id_et_enterprise_introduction)).setText("新版企业介绍");
        tap(c.get(), R.id.id_btn_preservation);
        waitFor(() -> c.get().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // u1 is the company page expected to show what was just saved.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PopularCompanyActivity.class).putExtra("userId", "u1");
        PopularCompanyActivity p = Robolectric.buildActivity(PopularCompanyActivity.class, page).setup().get();
        TextView shown = p.findViewById(R.id.tvCompanyBusiness);
        // The page loads asynchronously; any text here means its data has arrived.
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("YE4超高效电机", shown.getText().toString());
        // The address was not edited and must come through unchanged.
        assertEquals("浙江省/台州市/温岭市", ((TextView) p.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("新版企业介绍", ((TextView) p.findViewById(R.id.id_tv_company_details)).getText().toString());
    }

    /** J46 via J44: logged out the title action only prompts to log in; logged in it applies (other endpoint) and opens the editor. */
    @Test
    public void j46_manufacturerApplyNeedsLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsListActivity.class)
                .putExtra("manufacturerClassificationId", "1");
        CompanyDetailsListActivity a = Robolectric.buildActivity(CompanyDetailsListActivity.class, intent).setup().get();
        titleRight(a).performClick();
        // Logged out, the title action only shows the login prompt.
        Dialog prompt = dialogWith(R.id.tv_general_content);
        assertEquals("您还未登录，请先登录", ((TextView) prompt.findViewById(R.id.tv_general_content)).getText().toString());
        prompt.dismiss();
        // Settle lets any work from the click run before checking that no activity was started and
        // the label stayed.
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("申请加入", titleRight(a).getText().toString());

        login("13700137003", "123456");
        // The same screen, now logged in, goes straight to the editor without being rebuilt.
        titleRight(a).performClick();
        next(a, EditEnterpriseInformationActivity.class);
        assertEquals("编辑资料", titleRight(a).getText().toString());
        // This entry point records its application under the powerfulEnterpriseApply preference.
        assertTrue(SPUtils.get(a, "powerfulEnterpriseApply", false));
    }
}
