/*
 * Covers renewing a module-6 membership and the WeChat payment result screen. The first test has
 * the server grant u1 a module-6 membership. It then finds that membership's renewal row at
 * position 4 of the membership list, checks the intent the row starts, and builds the checkout
 * from that same intent to check its one price option. The second test sets WXCallBack's static
 * fields before building the result screen and expects the screen to show them. Both tests reuse
 * MemberJobsTest's helpers.
 */
package com.tellalin.motor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.tellalin.motor.AppTest;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSupplyDemandActivity;
import com.tellalin.motor.wxapi.WXCallBack;
import com.tellalin.motor.wxapi.WXPayEntryActivity;

/** Supply+demand membership renewal screen (module 6) and the payment result screen. */
public class SupplyDemandMemberJobsTest extends AppTest {

    @Test
    public void renewSupplyDemandMembershipShowsItsPriceTemplate() {
        login("13800138000", "123456");
        // Module 6 is granted, so the list marks that membership for renewal instead of opening.
        Memberships.grant(server, "u1", 6);
        Activity list = Robolectric.buildActivity(MyMoreMemberListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // clickRow waits for the row, lays the list out on a large fixed canvas and clicks
        // position 4, the fifth row.
        MemberJobsTest.clickRow(rows, 4);
        Intent renew = shadowOf(list).getNextStartedActivity();
        assertEquals(OpenMemberSupplyDemandActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("2", renew.getStringExtra("moduleType"));
        // The memberNo pairs the user with the module granted above.
        assertEquals("u1-6", renew.getStringExtra("memberNo"));

        // The controller is kept so that destroy can end the screen at the end of the test.
        ActivityController<OpenMemberSupplyDemandActivity> ctl = Robolectric.buildActivity(OpenMemberSupplyDemandActivity.class, renew).setup();
        Activity a = ctl.get();
        RecyclerView prices = a.findViewById(R.id.id_recycler_view_order_style);
        // Waiting for ￥289 makes sure the price and the first usable coupon have both loaded; ￥289
        // is ¥10 below the ¥299.0 list price checked further down.
        waitFor(() -> "￥289".equals(MemberJobsTest.text(a, R.id.tv_final_price)));
        assertEquals(1, prices.getAdapter().getItemCount());
        String t = texts(a);
        assertTrue(t, t.contains("续费供需会员") && t.contains("您已经成为会员") && t.contains("365天") && t.contains("¥299.0"));
        ctl.destroy();
    }

    @Test
    public void paymentResultSaysNotCompleted() {
        // The static fields are set before the screen is built, because the assertions below
        // expect them on screen as soon as setup returns.
        WXCallBack.outTradeNo = "M20240601";
        WXCallBack.openIntroduce = "企业库条数会员";
        Activity a = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertEquals("支付未完成", MemberJobsTest.text(a, R.id.tv_pay_result));
        assertEquals("订单号：M20240601", MemberJobsTest.text(a, R.id.tv_pay_order));
        assertEquals("企业库条数会员", MemberJobsTest.text(a, R.id.tv_pay_introduce));
        // The back button finishes the result screen.
        a.findViewById(R.id.btn_pay_back).performClick();
        assertTrue(a.isFinishing());
    }
}
