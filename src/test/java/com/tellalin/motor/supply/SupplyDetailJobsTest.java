/*
 * Opens supply and purchase detail screens directly with a supplyId extra and checks what they
 * show. It also covers how the contact number is gated, how collecting and reporting work, and
 * that share and report wait for the detail. The open() helper builds a detail activity and waits
 * for its title, so every later assertion reads a loaded screen. Within one test, login and
 * membership change between taps on the same screen instance, so each stage expects a different
 * result from the same button.
 */
package com.tellalin.motor.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyReportActivity;
import com.tellalin.motor.ui.fragment.mine.DemandCollectFragment;
import com.tellalin.motor.ui.fragment.mine.SupplyCollectFragment;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J22 read a post, J23 reveal its contact (801 gate), J24 collect it, J25 report it.
 */
public class SupplyDetailJobsTest extends SupplyTestBase {

    private static <T extends Activity> T open(Class<T> type, String supplyId) {
        // The post id travels as the supplyId extra for both supply and purchase screens.
        T a = Robolectric.buildActivity(type, new Intent().putExtra("supplyId", supplyId)).setup().get();
        TextView title = a.findViewById(R.id.id_tv_details_title);
        // A non-empty title means the detail has been answered, and the fields asserted after
        // open() come from that answer.
        waitFor(() -> title.getText().length() > 0);
        return a;
    }

    @Test
    public void readsASupplyAndAPurchasePostWithTheContactHidden() {
        // Stored before the screen opens; with it set, the test expects the similar-posts list
        // below to fill.
        SPUtils.put(RuntimeEnvironment.getApplication(), "personalizedRecommendationStatus", true);
        SupplyDetailsActivity supply = open(SupplyDetailsActivity.class, "s1");
        assertEquals("【供应】Y2-132S-4 三相异步电机现货", text(supply, R.id.id_tv_details_title));
        assertEquals("价格：2800元", text(supply, R.id.id_tv_total_price));
        assertEquals("数量:10(台)", text(supply, R.id.id_tv_count));
        assertEquals("地区：江苏省/常州市/武进区", text(supply, R.id.id_tv_address));
        assertEquals("发布时间：2024-05-31", text(supply, R.id.id_tv_time));
        ViewGroup banner = supply.findViewById(R.id.id_banner_view_supply_demand);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child holds the pages, so that child's first child is the first
        // picture, and tapping it starts the image preview.
        tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        Intent preview = shadowOf(supply).getNextStartedActivity();
        assertEquals(ImagePreActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("imageList").get(0).endsWith("/file/seed-s1.png"));
        // Before any contact check, the number is hidden and the cover that hides it is shown.
        assertEquals(View.GONE, supply.findViewById(R.id.id_ll_contact).getVisibility());
        assertEquals(View.VISIBLE, supply.findViewById(R.id.id_iv_shelter_contact).getVisibility());
        RecyclerView similar = supply.findViewById(R.id.id_recycler_view_supply);
        waitFor(() -> similar.getAdapter().getItemCount() > 0);

        DemandDetailsActivity demand = open(DemandDetailsActivity.class, "s5");
        assertEquals("【采购】回收二手三相电机", text(demand, R.id.id_tv_details_title));
        // A purchase post with no price shows 电议 in place of an amount, and its phone number must
        // appear nowhere on the screen.
        assertEquals("价格：电议", text(demand, R.id.id_tv_total_price));
        assertFalse(texts(demand).contains("13700137002"));
    }

    @Test
    public void contactNeedsLoginThenMembershipThenDials() {
        SupplyDetailsActivity detail = open(SupplyDetailsActivity.class, "s1");
        // First stage: while logged out, tapping the cover only raises the login prompt.
        tap(detail.findViewById(R.id.id_iv_shelter_contact));
        Dialog prompt = dialogWith(R.id.tv_general_content);
        assertEquals("您还未登录，请先登录", text(prompt, R.id.tv_general_content));
        // Dismissed so that the next stage's dialog is the one found.
        prompt.dismiss();

        login("13800138000", "123456");
        tap(detail.findViewById(R.id.id_iv_shelter_contact));
        // Second stage: once logged in without a membership, the answer raises the membership
        // dialog, which also shows its centre button, and the contact stays hidden.
        waitFor(() -> "开通供应会员后可查看联系方式".equals(dialogText(R.id.tv_general_content)));
        Dialog gate = dialogWith(R.id.tv_general_center);
        assertEquals(View.VISIBLE, gate.findViewById(R.id.tv_general_center).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.id_ll_contact).getVisibility());
        gate.dismiss();

        // Third stage: after the membership is granted on the test server, the same tap reveals
        // the number. Tapping the phone view then starts a dial intent, not a call.
        Memberships.grant(server, "u1", 2);
        tap(detail.findViewById(R.id.id_iv_shelter_contact));
        waitFor(() -> detail.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13700137001", text(detail, R.id.id_tv_contact_information));
        tap(detail.findViewById(R.id.id_tv_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137001", dial.getDataString());
    }

    @Test
    public void collectedPostsAppearUnderMyCollects() {
        login("13800138000", "123456");
        SupplyDetailsActivity supply = open(SupplyDetailsActivity.class, "s2");
        tap(supply.findViewById(R.id.ll_collect));
        // The wait watches the selected state of the collect view, which turns on once the collect
        // succeeds.
        waitFor(() -> supply.findViewById(R.id.tv_collect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        DemandDetailsActivity demand = open(DemandDetailsActivity.class, "s5");
        tap(demand.findViewById(R.id.ll_collect));
        waitFor(() -> demand.findViewById(R.id.tv_collect).isSelected());

        // Collects are read back in a fresh CollectActivity, whose supply and purchase fragments
        // each list one post.
        CollectActivity collects = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView supplies = list(collects, SupplyCollectFragment.class);
        RecyclerView purchases = list(collects, DemandCollectFragment.class);
        waitFor(() -> supplies.getAdapter().getItemCount() == 1 && purchases.getAdapter().getItemCount() == 1);
        assertTrue(texts(supplies).contains("【供应】单相电容运转电机 YL90"));
        assertTrue(texts(purchases).contains("【采购】回收二手三相电机"));
        tap(supplies.getChildAt(0));
        Intent next = shadowOf(collects).getNextStartedActivity();
        assertEquals(SupplyDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("supplyId"));

        // Tapping collect again on the same screen removes the collect and clears the selected
        // state.
        tap(supply.findViewById(R.id.ll_collect));
        waitFor(() -> !supply.findViewById(R.id.tv_collect).isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Both collect fragments use the same list id, so the fragment class decides which list is
     * returned.
     */
    private static RecyclerView list(CollectActivity a, Class<? extends Fragment> type) {
        return fragment(a, type).getView().findViewById(R.id.id_recycler_view_supply_demand);
    }

    @Test
    public void reportNeedsTextThenIsSent() {
        login("13800138000", "123456");
        SupplyDetailsActivity detail = open(SupplyDetailsActivity.class, "s3");
        // The report button only starts SupplyReportActivity. The test then builds that screen
        // from the captured intent, so it carries the same extras.
        tap(detail.findViewById(R.id.title_right_textview));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupplyReportActivity.class.getName(), intent.getComponent().getClassName());

        SupplyReportActivity report = Robolectric.buildActivity(SupplyReportActivity.class, intent).setup().get();
        tap(report.findViewById(R.id.id_btn_confirm_submission));
        // An empty report is refused with a toast.
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.circle_release_content_et)).setText("虚假信息");
        tap(report.findViewById(R.id.id_btn_confirm_submission));
        // With text entered, the screen finishes once the report is accepted.
        waitFor(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndReportWaitForTheDetail() {
        login("13800138000", "123456");
        // Both screens get supplyId s0 and are only settled, not waited on as open() does, so the
        // test expects no detail to be present when the buttons are tapped.
        Activity[] screens = {Robolectric.buildActivity(SupplyDetailsActivity.class, new Intent().putExtra("supplyId", "s0")).setup().get(),
                Robolectric.buildActivity(DemandDetailsActivity.class, new Intent().putExtra("supplyId", "s0")).setup().get()};
        settle();
        for (Activity a : screens) {
            tap(a.findViewById(R.id.id_ll_detail_share));
            tap(a.findViewById(R.id.title_right_textview));
            // Without the detail, neither share nor report may start an activity.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }
}
