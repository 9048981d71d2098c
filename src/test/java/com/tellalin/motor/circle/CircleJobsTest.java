/*
 * Robolectric tests for the circle (post board) screens: browsing and searching, a post's details
 * with comments, collecting, publishing with a picture, editing, deleting, reporting, and the
 * user's own posts by review state. Each test logs in where needed, starts a screen with start or
 * detail, waits on adapter counts or view texts, and checks the toasts and the started Intents.
 * Screens that are started later read the server state left by earlier steps of the same test. For
 * example, J34 collects a post and then finds it under Collects, and J37 deletes a post and then
 * searches for it.
 */
package com.tellalin.motor.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.circle.CircleActivity;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleModificationActivity;
import com.tellalin.motor.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.motor.ui.activity.circle.CircleReportActivity;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.mine.MyCircleActivity;
import com.tellalin.motor.ui.fragment.mine.CircleCollectFragment;

/** One test per circle job (J31-J39). */
public class CircleJobsTest extends CircleTest {

    /** J31: the list shows the approved posts (pinned first) and the ad rows; a keyword narrows it. */
    @Test
    public void j31BrowseAndSearch() {
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        RecyclerView ads = a.findViewById(R.id.id_recycler_view_circle_advertisement_list);
        // The ad rows are in their own RecyclerView, separate from the post list, and the test
        // waits for both lists.
        waitFor(() -> count(list) >= 3 && count(ads) == 1);
        assertTrue(texts(row(list, 0)).contains("厂家直销Y2系列电机，量大从优"));
        // The pinned post is expected at row 0, and its id_iv_top marker is visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.id_iv_top).getVisibility());

        ((EditText) a.findViewById(R.id.id_et_search)).setText("二手");
        tap(a, R.id.id_tv_search);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("长期收购二手电机，价格公道"));
    }

    /** J32: a row opens the detail with the post's id; it shows the post and its comments, and dials. */
    @Test
    public void j32OpenPostWithComments() {
        login("13800138000", "123456");
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> count(list) >= 3);
        // Row 0 is the pinned post, which the detail opens as c1.
        tap(row(list, 0));
        Intent intent = next(a);
        assertEquals("c1", intent.getStringExtra("circleId"));

        CircleDetailsActivity d = start(CircleDetailsActivity.class, intent);
        // Both the header count and the comment rows are awaited, because they fill in separately.
        waitFor(() -> "(2)".equals(text(d, R.id.id_tv_comment_num)) && count(d.findViewById(R.id.id_recycler_view_comment)) == 2);
        String shown = texts(d);
        // Each string is its own assertion message, so a failure names the text that is missing.
        for (String s : new String[]{"李强", "供应", "厂家直销Y2系列电机，量大从优", "请问有132M的吗？", "价格多少？", "举报"}) {
            assertTrue(s, shown.contains(s));
        }
        tap(d, R.id.btn_call_circle_detail);
        // The call button starts an Intent whose data is the poster's tel: URI.
        assertEquals("tel:13700137001", next(d).getData().toString());
    }

    /** J33: a comment is added to the list and count, and its author deletes it after confirming. */
    @Test
    public void j33CommentAndDeleteMyComment() {
        login("13800138000", "123456");
        CircleDetailsActivity d = detail("c2");
        // Post c2 starts with no comments, so the added comment below is the only one.
        waitFor(() -> texts(d).contains("暂无评论") && "(0)".equals(text(d, R.id.id_tv_comment_num)));

        ((EditText) d.findViewById(R.id.commentEdit)).setText("有现货吗？");
        tap(d, R.id.commentButton);
        // Both the list and the count must grow by one after a successful comment.
        waitFor(() -> count(d.findViewById(R.id.id_recycler_view_comment)) == 1 && "(1)".equals(text(d, R.id.id_tv_comment_num)));
        assertEquals("评论成功", toast());
        assertTrue(texts(row(d.findViewById(R.id.id_recycler_view_comment), 0)).contains("有现货吗？"));

        // Tapping one's own comment opens the confirmation dialog instead of a reply.
        tap(row(d.findViewById(R.id.id_recycler_view_comment), 0));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否删除此条评论信息"));
        confirm();
        // The deletion brings both the list and the count back to zero.
        waitFor(() -> count(d.findViewById(R.id.id_recycler_view_comment)) == 0 && "(0)".equals(text(d, R.id.id_tv_comment_num)));
        assertEquals("删除成功", toast());
    }

    /** J34: collecting flips the count, and the post appears under Collects › 圈子. */
    @Test
    public void j34CollectAndSeeInMyCollects() {
        login("13800138000", "123456");
        CircleDetailsActivity d = detail("c2");
        // id_tv_fabulous_num counts collects here; it goes from (0) to (1).
        waitFor(() -> "(0)".equals(text(d, R.id.id_tv_fabulous_num)));
        tap(d, R.id.id_ll_fabulous);
        waitFor(() -> "(1)".equals(text(d, R.id.id_tv_fabulous_num)));
        assertEquals("收藏成功", toast());

        CollectActivity c = start(CollectActivity.class, null);
        ((ViewPager) c.findViewById(R.id.id_view_pager)).setCurrentItem(2);
        settle();
        // The fragment list is searched by type. get() throws if no CircleCollectFragment was
        // created by the page switch above.
        Fragment f = c.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CircleCollectFragment).findFirst().get();
        RecyclerView list = f.getView().findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("长期收购二手电机，价格公道"));
    }

    /** J35: a post with text, type and one picked picture is uploaded and published, and the list shows it. */
    @Test
    public void j35PublishWithPicture() throws IOException {
        login("13700137001", "123456");
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> count(list) >= 3);
        // The count before publishing is kept, so the new post can be checked as exactly one more
        // row.
        int before = count(list);
        tap(a, R.id.title_right_textview);
        Intent intent = next(a);
        assertEquals(CircleReleaseActivity.class.getName(), intent.getComponent().getClassName());

        CircleReleaseActivity r = start(CircleReleaseActivity.class, intent);
        // The media read permissions are granted before the picker is opened.
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView pictures = r.findViewById(R.id.recyclerView);
        // Row 0 of the picture grid is the add tile, which starts an ACTION_GET_CONTENT picker.
        tap(row(pictures, 0));
        Intent picker = next(r);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(r.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        // The picker result returns the written file as a file URI, as a chosen picture would be.
        shadowOf(r).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(2, count(pictures)); // the picture and the add tile

        ((EditText) r.findViewById(R.id.circle_release_content_et)).setText("求购轴承6205，长期合作");
        // rb_demand sets the post type before the post is released.
        tap(r, R.id.rb_demand);
        tap(r, R.id.id_btn_release);
        waitFor(r::isFinishing);
        assertEquals("发布成功", toast());

        waitFor(() -> count(list) == before + 1);
        // The new post is expected at row 1, because the pinned post keeps row 0.
        View mine = row(list, 1);
        assertTrue(texts(mine).contains("求购轴承6205，长期合作"));
        assertEquals(1, count(mine.findViewById(R.id.id_recycler_view_picture)));
    }

    /** J36: the author's detail offers 编辑; the edited text is saved and the detail reloads it. */
    @Test
    public void j36EditMyPost() {
        login("13800138000", "123456");
        CircleDetailsActivity d = detail("c3");
        // 编辑 appears only for the post's author, so the test waits for it before tapping.
        waitFor(() -> "编辑".equals(text(d, R.id.title_right_textview)));
        tap(d, R.id.title_right_textview);
        Intent intent = next(d);
        assertEquals(CircleModificationActivity.class.getName(), intent.getComponent().getClassName());

        CircleModificationActivity m = start(CircleModificationActivity.class, intent);
        EditText content = m.findViewById(R.id.circle_release_content_et);
        // The edit screen opens prefilled with the current post text.
        assertEquals("YE3高效电机新品上市", content.getText().toString());
        content.setText("YE3高效电机新品上市，欢迎询价");
        tap(m, R.id.id_btn_release);
        waitFor(m::isFinishing);
        assertEquals("修改成功", toast());
        // The detail screen d, still alive behind the edit screen, must show the saved text.
        waitFor(() -> "YE3高效电机新品上市，欢迎询价".equals(text(d, R.id.id_tv_content)));
    }

    /** J37: the author deletes the post from its detail after confirming; it leaves the list. */
    @Test
    public void j37DeleteMyPost() {
        login("13700137003", "123456");
        CircleDetailsActivity d = detail("c4");
        // The delete control becomes visible only for the logged-in author of c4.
        waitFor(() -> d.findViewById(R.id.id_ll_delete).getVisibility() == View.VISIBLE);
        tap(d, R.id.id_ll_delete);
        confirm();
        waitFor(d::isFinishing);
        assertEquals("删除成功", toast());

        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> count(list) >= 3);
        ((EditText) a.findViewById(R.id.id_et_search)).setText("减速机");
        tap(a, R.id.id_tv_search);
        // Once c4 is gone, this search is expected to return no rows.
        waitFor(() -> count(list) == 0);
    }

    /** J38: another user's post offers 举报; the report is sent and the screen closes. */
    @Test
    public void j38ReportPost() {
        login("13800138000", "123456");
        CircleDetailsActivity d = detail("c2");
        waitFor(() -> texts(d).contains("长期收购二手电机，价格公道"));
        // Another user's post shows 举报 in the spot where the author sees 编辑.
        assertEquals("举报", text(d, R.id.title_right_textview));
        tap(d, R.id.title_right_textview);
        Intent intent = next(d);
        assertEquals("c2", intent.getStringExtra("circleId"));

        CircleReportActivity r = start(CircleReportActivity.class, intent);
        ((EditText) r.findViewById(R.id.circle_release_content_et)).setText("虚假信息，请核实");
        tap(r, R.id.id_btn_confirm_submission);
        waitFor(r::isFinishing);
        assertEquals("举报成功，我们会尽快处理", toast());
    }

    /** J39: my posts by review state: the approved and the rejected tab list their own, the unreviewed tab none. */
    @Test
    public void j39MyPostsByReviewState() {
        login("13800138000", "123456");
        MyCircleActivity m = start(MyCircleActivity.class, null);
        RecyclerView list = m.findViewById(R.id.rlv);
        // Tab 0 lists the approved posts; one is expected.
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("YE3高效电机新品上市"));
        TabLayout tabs = m.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Tab 1 (unreviewed) is expected to be empty.
        waitFor(() -> count(list) == 0);
        tabs.getTabAt(2).select();
        // Tab 2 (rejected) lists one post.
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("求购二手伺服电机"));
    }
}
