package com.tellalin.motor.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tellalin.motor.AppTest;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.circle.CircleAdministrationDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleListAdministrationActivity;
import com.tellalin.motor.ui.activity.mine.AdministratorsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDemandAdministrationDetailsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDemandListAdministrationActivity;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

/** Admin jobs (J70-J72) as the seed administrator 13900139000 (role "2"). */
public class AdminJobsTest extends AppTest {

    /**
     * Clicks as a user does, a moment after the last click: ButterKnife re-enables clicks on the
     * next main-loop pass and NoDoubleClickUtils drops a click within 500 ms of the previous one.
     */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list's rows once the server answered with at least n of them. */
    static RecyclerView rows(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Confirms the showing GeneralDialog after checking its question. */
    static void confirm(String question) {
        Dialog d = dialogWith(R.id.tv_general_yes);
        assertTrue(texts(d.getWindow().getDecorView()), texts(d.getWindow().getDecorView()).contains(question));
        tap(d.findViewById(R.id.tv_general_yes));
    }

    /** Logs in, opens the Mine tab and returns its admin entry (shown for role "2" only). */
    static View adminEntry(String phone, String password) {
        login(phone, password);
        SharedPreferencesHelper.savePrivacyConsent(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.id_ll_mine));
        settle();
        return main.findViewById(R.id.id_ll_business_service_administrators);
    }

    /** J70: the admin sees the entry; the menu opens both moderation lists. */
    @Test
    public void adminMenu() {
        View entry = adminEntry("13900139000", "admin123");
        assertEquals(View.VISIBLE, entry.getVisibility());
        tap(entry);
        assertEquals(AdministratorsActivity.class.getName(), next((Activity) entry.getContext()).getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(AdministratorsActivity.class).setup().get();
        tap(menu.findViewById(R.id.id_ll_supply_seek_administration));
        assertEquals(SupplyDemandListAdministrationActivity.class.getName(), next(menu).getComponent().getClassName());
        tap(menu.findViewById(R.id.id_ll_circle_administration));
        assertEquals(CircleListAdministrationActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    /** Role gate: an ordinary user has no entry, and the admin lists stay empty for them. */
    @Test
    public void ordinaryUserHasNoAdminScreens() {
        assertEquals(View.GONE, adminEntry("13800138000", "123456").getVisibility());
        Activity list = Robolectric.buildActivity(SupplyDemandListAdministrationActivity.class).setup().get();
        settle();
        assertEquals("供求管理\n暂无数据\n", texts(list));
    }

    /** J71: every post is listed; the detail gates the contact as for anyone, shows it to a member and shields/enables the post. */
    @Test
    public void moderateSupplyPosts() {
        login("13900139000", "admin123");
        Activity list = Robolectric.buildActivity(SupplyDemandListAdministrationActivity.class).setup().get();
        RecyclerView rv = rows(list, 6);
        assertTrue(texts(list).contains("回收二手三相电机"));
        tap(rv.getLayoutManager().findViewByPosition(0));
        Intent open = next(list);
        assertEquals("s1", open.getStringExtra("supplyId"));
        Activity d = Robolectric.buildActivity(SupplyDemandAdministrationDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(d).contains("【供应】Y2-132S-4 三相异步电机现货"));
        tap(d.findViewById(R.id.id_iv_shelter_contact));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开通供应会员后可查看联系方式"));
        ShadowDialog.getLatestDialog().dismiss();
        Memberships.grant(server, "u2", 2);
        tap(d.findViewById(R.id.id_iv_shelter_contact));
        waitFor(() -> texts(d).contains("联系电话：13700137001"));
        tap(d.findViewById(R.id.title_right_imageview2));
        confirm("您将要屏蔽该条报价，是否继续");
        settle();
        tap(d.findViewById(R.id.title_right_imageview2));
        confirm("您将要启动该条报价，是否继续");
        settle();
        tap(d.findViewById(R.id.title_right_imageview2));
        confirm("您将要屏蔽该条报价，是否继续");
    }

    /** J72: every circle post is listed; a row action collects it; the detail shows counts and comments and deletes the post. */
    @Test
    public void moderateCirclePosts() {
        login("13900139000", "admin123");
        Activity list = Robolectric.buildActivity(CircleListAdministrationActivity.class).setup().get();
        RecyclerView rv = rows(list, 1);
        int before = rv.getAdapter().getItemCount();
        tap(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.id_ll_fabulous));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(rv.getLayoutManager().findViewByPosition(0));
        Intent open = next(list);
        assertEquals(CircleAdministrationDetailsActivity.class.getName(), open.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(CircleAdministrationDetailsActivity.class, open).setup().get();
        RecyclerView comments = d.findViewById(R.id.id_recycler_view_comment);
        waitFor(() -> texts(d).contains("厂家直销Y2系列电机，量大从优") && comments.getAdapter().getItemCount() == 2);
        assertTrue(texts(d), texts(d).contains("(1)") && texts(d).contains("(2)"));
        tap(d.findViewById(R.id.id_ll_delete));
        confirm("是否删除此条圈子信息");
        waitFor(d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rv.getAdapter().getItemCount() == before - 1);
        assertTrue(!texts(list).contains("厂家直销Y2系列电机"));
    }
}
