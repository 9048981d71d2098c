package com.tellalin.motor.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.circle.CircleActivity;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.motor.ui.activity.circle.CircleReportActivity;

/** Rules, branches and error paths the circle jobs rest on. */
public class CircleRulesTest extends CircleTest {
    private static final String LONG = "电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电"; // 51

    private static String lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        String s = d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
        if (d != null) d.dismiss();
        return s;
    }

    private static RecyclerView circleList(CircleActivity a) {
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> count(list) >= 3);
        return list;
    }

    /** Logged out: plain rows and 免费发布 ask for login; a pinned row asks the server, whose 700 shows the gate dialog. */
    @Test
    public void loggedOutPromptsAndGate() {
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        tap(row(list, 1));
        assertTrue(lastDialog().contains("您还未登录，请先登录"));
        tap(a, R.id.title_right_textview);
        assertTrue(lastDialog().contains("您还未登录，请先登录"));

        tap(row(list, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String gate = lastDialog();
        assertTrue(gate, gate.contains("登录后可查看圈子详情") && gate.contains("在线购买"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Type (全部 = all) and area filters are sent together; the short list is the last page. */
    @Test
    public void typeAndAreaFiltersAndLastPage() {
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.id_smart_refresh_layout_circle_list)).loadMore());

        pickType(a, 2); // 采购
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("长期收购二手电机"));
        assertEquals("采购", text(a, R.id.id_tv_select_type));

        tap(a, R.id.id_rl_select_area);
        PopupWindow area = shadowOf(a.getApplication()).getLatestPopupWindow();
        pick(area.getContentView().findViewById(R.id.popup_area_province_lv), "江苏省");
        pick(area.getContentView().findViewById(R.id.popup_area_city_lv), "常州市");
        waitFor(() -> count(list) == 0);

        pickType(a, 0); // 全部
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("厂家直销Y2系列电机"));
    }

    private static void pickType(CircleActivity a, int position) {
        tap(a, R.id.id_rl_select_type);
        ListView lv = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list_view);
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.pop_list_item_layout).performClick();
    }

    private static void pick(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(lv.getAdapter().getItem(i))) lv.performItemClick(null, i, i);
        }
    }

    /** Detail comments: empty and over 50 chars are refused before any request; others' comments offer no delete. */
    @Test
    public void detailCommentRules() {
        login("13800138000", "123456");
        CircleDetailsActivity d = detail("c1");
        RecyclerView comments = d.findViewById(R.id.id_recycler_view_comment);
        waitFor(() -> count(comments) == 2);
        tap(d, R.id.commentButton);
        assertEquals("评论不能为空", toast());
        ((EditText) d.findViewById(R.id.commentEdit)).setText(LONG);
        tap(d, R.id.commentButton);
        assertEquals("评论最多为50字！", toast());
        settle();
        assertEquals(2, count(comments));

        tap(row(comments, 1)); // 王芳's comment
        assertEquals("", lastDialog());
    }

    /** Release and report refuse empty (or blank) text and stay open. */
    @Test
    public void releaseAndReportNeedText() {
        login("13800138000", "123456");
        CircleReleaseActivity r = start(CircleReleaseActivity.class, null);
        tap(r, R.id.id_btn_release);
        assertEquals("内容不能为空！", toast());
        assertFalse(r.isFinishing());

        CircleReportActivity rep = start(CircleReportActivity.class, new Intent().putExtra("circleId", "c2"));
        ((EditText) rep.findViewById(R.id.circle_release_content_et)).setText("   ");
        tap(rep, R.id.id_btn_confirm_submission);
        assertEquals("请输入举报内容！", toast());
        settle();
        assertFalse(rep.isFinishing());
    }

    /** Row actions in the list: collect, comment through the popup (50-char rule), delete only on my own post. */
    @Test
    public void rowCollectCommentDelete() {
        login("13800138000", "123456");
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        int rows = count(list);
        tap(row(list, 1).findViewById(R.id.id_ll_fabulous)); // 王芳's post
        waitFor(() -> "(1)".equals(((TextView) row(list, 1).findViewById(R.id.id_tv_fabulous_num)).getText().toString()));
        assertEquals("收藏成功", toast());

        tap(row(list, 1).findViewById(R.id.id_ll_comment));
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.et_comment_popup);
        input.setText(LONG);
        popup.getContentView().findViewById(R.id.tv_comment_popup_send).performClick();
        assertEquals("评论最多为50字！", toast());
        input.setText("请问怎么联系？");
        popup.getContentView().findViewById(R.id.tv_comment_popup_send).performClick();
        waitFor(() -> texts(row(list, 1)).contains("请问怎么联系？"));

        assertEquals(View.GONE, row(list, 1).findViewById(R.id.id_ll_delete).getVisibility());
        View mine = row(list, 2); // 张伟's own post
        tap(mine.findViewById(R.id.id_ll_delete));
        confirm();
        waitFor(() -> count(list) == rows - 1);
        assertEquals("删除成功", toast());
    }
}
