package com.tellalin.motor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.tabs.TabLayout;

import com.tellalin.motor.AppTest;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.industrydata.IndustryDataActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberCompanyActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberDemandActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberInfoListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberOfferActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSingleActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSupplyActivity;
import com.tellalin.motor.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.motor.ui.activity.mine.MyOrderActivity;
import com.tellalin.motor.ui.fragment.mine.MessageActivity;

/** Membership and payment jobs (J54-J60) for u1; only the tests' Memberships.grant opens a membership. */
public class MemberJobsTest extends AppTest {

    /** Taps the row at this adapter position once the list holds it. */
    static void clickRow(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a checkout screen for u1 and waits for its price and first usable coupon. */
    static ActivityController<? extends Activity> checkout(Class<? extends Activity> c, Intent i, String finalPrice) {
        login("13800138000", "123456");
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, i).setup();
        waitFor(() -> finalPrice.equals(text(ctl.get(), R.id.tv_final_price)));
        return ctl;
    }

    /** Agrees and pays a moment after the last click (ButterKnife and NoDoubleClickUtils drop quick repeats). */
    static void pay(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(R.id.id_cb_permission_setting).performClick();
        a.findViewById(R.id.id_btn_open_member).performClick();
    }

    /** Row texts of the not-opened memberships on OpenMemberInfoListActivity. */
    static String notOpened(Activity info) {
        ListView list = info.findViewById(R.id.activity_no_opening_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(texts(list.getAdapter().getView(i, null, list)));
        return sb.toString();
    }

    /** J54: rows tagged 开通/续费 by the server; a row opens its module's screen, a renewal with memberNo. */
    @Test
    public void chooseMembershipToOpenOrRenew() {
        login("13800138000", "123456");
        Memberships.grant(server, "u1", 1);
        Activity a = Robolectric.buildActivity(MyMoreMemberListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        String t = texts(a);
        assertTrue(t, t.contains("续费\n报价会员\n续费") && t.contains("开通\n企业名片会员\n开通"));
        clickRow(rv, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenMemberCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("moduleType"));
        clickRow(rv, 0);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenMemberOfferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("moduleType"));
        assertEquals("u1-1", next.getStringExtra("memberNo"));
        a.findViewById(R.id.iv_service).performClick();
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** J55: opened memberships show dates and days left; a not-opened row's button opens its purchase. */
    @Test
    public void myMembershipsWithTimeLeft() {
        login("13800138000", "123456");
        Memberships.grant(server, "u1", 1);
        Activity a = Robolectric.buildActivity(OpenMemberInfoListActivity.class).setup().get();
        ListView open = a.findViewById(R.id.activity_open_member_list);
        waitFor(() -> open.getAdapter().getCount() == 1);
        View row = open.getAdapter().getView(0, null, open);
        String t = texts(row);
        assertTrue(t, t.contains("报价会员") && t.contains("会员续费") && t.matches("(?s).*剩余36[45]天.*结束时间.*"));
        String closed = notOpened(a);
        assertTrue(closed, closed.contains("供应会员\n开通会员") && !closed.contains("报价会员"));
        ListView list = a.findViewById(R.id.activity_no_opening_list);
        // The opened row recycled for a closed membership reads as that membership's own row.
        assertEquals(texts(list.getAdapter().getView(0, null, list)), texts(list.getAdapter().getView(0, row, list)));
        list.getAdapter().getView(0, null, list).findViewById(R.id.activity_member_list_item_member).performClick();
        assertEquals(OpenMemberSupplyActivity.class.getName(), started(a));
    }

    /**
     * J56 (Alipay) + agreement rule: no order without the agreement; with it the order is placed,
     * the Alipay SDK fails here, the screen says so and the server still has no supply membership.
     */
    @Test
    public void buyModuleMembershipPaymentNotCompleted() {
        ActivityController<? extends Activity> ctl = checkout(OpenMemberSupplyActivity.class, new Intent(), "￥189");
        Activity a = ctl.get();
        String t = texts(a);
        assertTrue(t, t.contains("开通供应会员") && t.contains("电话：138****8000") && t.contains("-￥10"));
        a.findViewById(R.id.id_btn_open_member).performClick();
        assertEquals("请您阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        pay(a);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(a));
        ctl.destroy();
        Activity info = Robolectric.buildActivity(OpenMemberInfoListActivity.class).setup().get();
        assertTrue(notOpened(info).contains("供应会员"));
    }

    /**
     * J56 renewal screen: title and tag follow moduleType "2"; another price option reloads its
     * coupons; unticking the coupon restores the full price.
     */
    @Test
    public void renewScreenPriceOptionAndCouponUntick() {
        Intent renew = new Intent().putExtra("moduleType", "2").putExtra("memberNo", "u1-3");
        ActivityController<? extends Activity> ctl = checkout(OpenMemberCompanyActivity.class, renew, "￥289");
        Activity a = ctl.get();
        String t = texts(a);
        assertTrue(t, t.contains("续费企业名片会员") && t.contains("您已经成为会员"));
        clickRow(a.findViewById(R.id.id_recycler_view_order_style), 1);
        waitFor(() -> "￥29".equals(text(a, R.id.tv_final_price)));
        a.findViewById(R.id.cb_discount).performClick();
        assertEquals("￥39", text(a, R.id.tv_final_price));
        ctl.destroy();
    }

    /** J56 (WeChat) + J59: the order shows in my orders with the coupon saving and can be confirmed once. */
    @Test
    public void wechatOrderThenMyOrders() {
        ActivityController<? extends Activity> ctl = checkout(OpenMemberDemandActivity.class, new Intent(), "￥189");
        Activity a = ctl.get();
        ((RadioGroup) a.findViewById(R.id.id_rb_alipay).getParent()).getChildAt(1).performClick();
        pay(a);
        waitFor(() -> "支付未完成，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        ctl.destroy();
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rlv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        String t = texts(orders);
        assertTrue(t, t.contains("采购会员\n张伟\n13800138000") && t.contains("合计：￥199（包含优惠券优惠￥10）"));
        View ok = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_ok);
        assertTrue(ok.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ok.performClick();
        waitFor(() -> "已确认".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_ok).isEnabled());
    }

    /**
     * J57: an overview's 单条购买 offers that overview's single-purchase template, not the count
     * membership; the order is placed for it and Alipay fails here.
     */
    @Test
    public void singlePurchaseFromAnOverview() {
        login("13800138000", "123456");
        IndustryDataActivity data = Robolectric.buildActivity(IndustryDataActivity.class).setup().get();
        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(((FragmentPagerAdapter) ((ViewPager) data.findViewById(R.id.vp)).getAdapter()).getItem(2).getView().findViewById(R.id.rlv), 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialogWith(R.id.tv_general_cure).findViewById(R.id.tv_general_cure).performClick();
        Intent buy = shadowOf(data).getNextStartedActivity();
        assertEquals(OpenMemberSingleActivity.class.getName(), buy.getComponent().getClassName());

        ActivityController<? extends Activity> ctl = checkout(OpenMemberSingleActivity.class, buy, "￥9.9");
        Activity a = ctl.get();
        String t = texts(a);
        assertTrue(t, t.contains("1次") && !t.contains("￥299"));
        pay(a);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        ctl.destroy();
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> texts(orders).contains("行业概况单条"));
    }

    /** J57 for an item type without templates: agreeing and tapping open orders nothing. */
    @Test
    public void singlePurchaseWithoutTemplatesOrdersNothing() {
        login("13800138000", "123456");
        Activity a = Robolectric.buildActivity(OpenMemberSingleActivity.class, new Intent().putExtra("memberTypeCode", "999")).setup().get();
        settle();
        pay(a);
        settle();
        assertNull(started(a));
        assertFalse(a.isFinishing());
    }

    /** J60 at the per-count checkout (no item named: 321's templates): first coupon auto-applied, another picked, Alipay fails. */
    @Test
    public void perCountMembershipWithPickedCoupon() {
        ActivityController<? extends Activity> ctl = checkout(OpenMemberSingleActivity.class, new Intent(), "￥289.0");
        Activity a = ctl.get();
        assertTrue(texts(a).contains("开通企业库条数会员"));
        a.findViewById(R.id.ll_discount).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals("OPEN_VIP", pick.getStringExtra("where"));
        Activity coupons = Robolectric.buildActivity(MyDiscountListActivity.class, pick).setup().get();
        clickRow(coupons.findViewById(R.id.rlv), 1);
        assertTrue(coupons.isFinishing());
        assertEquals("￥249.0", text(a, R.id.tv_final_price));
        pay(a);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(a));
        ctl.destroy();
    }

    /** J60: my coupons list; outside checkout a tap does nothing, at checkout a used coupon is refused. */
    @Test
    public void myCoupons() {
        login("13800138000", "123456");
        Activity mine = Robolectric.buildActivity(MyDiscountListActivity.class, new Intent().putExtra("where", "MINE")).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rlv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        String t = texts(mine);
        assertTrue(t, t.contains("我的优惠券") && t.contains("50\n注：仅限购买365天及以上会员使用"));
        clickRow(rv, 0);
        assertFalse(mine.isFinishing());
        Activity pick = Robolectric.buildActivity(MyDiscountListActivity.class, new Intent().putExtra("where", "OPEN_VIP")).setup().get();
        clickRow(pick.findViewById(R.id.rlv), 2);
        assertEquals("该优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }

    /** J58: messages newest first; a type 3 message opens the membership list and closes, type 0 only closes. */
    @Test
    public void systemMessages() {
        login("13800138000", "123456");
        Activity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String t = texts(a);
        assertTrue(t, t.indexOf("开通供需会员") < t.indexOf("欢迎加入电机圈！") && t.contains("2024-06-02 09:00"));
        clickRow(rv, 0);
        assertEquals(MyMoreMemberListActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        Activity b = Robolectric.buildActivity(MessageActivity.class).setup().get();
        clickRow(b.findViewById(R.id.rlv), 1);
        assertNull(started(b));
        assertTrue(b.isFinishing());
    }
}
