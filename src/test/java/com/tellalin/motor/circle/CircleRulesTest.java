/*
 * Robolectric tests that drive the circle screens against the test server and check the rules they
 * enforce: login prompts and the server gate dialog, combined type and area filters, refusals of
 * empty or over-long text, row actions, taps before a post has loaded, load-more retries after a
 * failed page, and upload failures during publish and edit. Each test opens screens with the
 * inherited start helper and acts through tap. Results are read from toasts, from the latest
 * dialog and from RecyclerView adapter counts. Tests that need extra server data log in first,
 * seed it through send, and remove the seeded posts in a finally block. A load-more failure is
 * forced by switching the motor.base.url system property to another local port and then back to
 * the server's port.
 */
package com.tellalin.motor.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import com.tellalin.motor.R;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.ui.activity.circle.CircleActivity;
import com.tellalin.motor.ui.activity.circle.CircleCollectDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleModificationActivity;
import com.tellalin.motor.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.motor.ui.activity.circle.CircleReportActivity;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.mine.MyCircleActivity;
import com.tellalin.motor.ui.fragment.mine.CircleCollectFragment;
import com.zhy.http.okhttp.OkHttpUtils;

/** Rules, branches and error paths the circle jobs rest on. */
public class CircleRulesTest extends CircleTest {
    /**
     * Comment text one character past the 50-character limit named in the refusal toast; both the
     * detail comment test and the list popup comment test use it.
     */
    private static final String LONG = "电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电机电"; // 51

    /**
     * Returns the newest dialog's text only while it is showing, else an empty string, and
     * dismisses it either way. A later call therefore cannot read the same dialog twice, and an
     * empty result means no new showing dialog appeared since the last call.
     */
    private static String lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        String s = d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
        if (d != null) d.dismiss();
        return s;
    }

    private static RecyclerView circleList(CircleActivity a) {
        RecyclerView list = a.findViewById(R.id.id_recycler_view_circle_list);
        // The first page arrives after setup, and later taps index rows 0 to 2, so at least three
        // rows must exist before a row is touched.
        waitFor(() -> count(list) >= 3);
        return list;
    }

    /** Logged out: plain rows and 免费发布 ask for login; a pinned row asks the server, whose 700 shows the gate dialog. */
    @Test
    public void loggedOutPromptsAndGate() {
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        // Row 1 is a plain post; logged out, the tap is refused on the device with the login
        // prompt, read from the dialog text.
        tap(row(list, 1));
        assertTrue(lastDialog().contains("您还未登录，请先登录"));
        tap(a, R.id.title_right_textview);
        assertTrue(lastDialog().contains("您还未登录，请先登录"));

        // The pinned row's answer arrives asynchronously, so the test waits for a showing dialog
        // instead of reading at once; the earlier prompts were dismissed by lastDialog, so the
        // dialog found here is the gate.
        tap(row(list, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String gate = lastDialog();
        assertTrue(gate, gate.contains("登录后可查看圈子详情") && gate.contains("在线购买"));
        // No screen was queued by any of the three taps, so every refusal stayed on the list.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Type (全部 = all) and area filters are sent together; the short list is the last page. */
    @Test
    public void typeAndAreaFiltersAndLastPage() {
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        // The assertion expects loadMore to refuse on the first answer, because that short list is
        // already the last page.
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.id_smart_refresh_layout_circle_list)).loadMore());

        // The type popup's position 2 is 采购, which leaves one matching post and puts that label in
        // the type field.
        pickType(a, 2); // 采购
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("长期收购二手电机"));
        assertEquals("采购", text(a, R.id.id_tv_select_type));

        tap(a, R.id.id_rl_select_area);
        PopupWindow area = shadowOf(a.getApplication()).getLatestPopupWindow();
        pick(area.getContentView().findViewById(R.id.popup_area_province_lv), "江苏省");
        pick(area.getContentView().findViewById(R.id.popup_area_city_lv), "常州市");
        // The type 采购 is still selected, so this empty result comes from both filters combined and
        // not from the area alone.
        waitFor(() -> count(list) == 0);

        // Resetting the type to position 0 keeps the chosen area, so one post from that area comes
        // back.
        pickType(a, 0); // 全部
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("厂家直销Y2系列电机"));
    }

    /**
     * Opens the type popup, builds the row view for the position through the adapter, and clicks
     * the item layout inside it rather than sending a ListView item click.
     */
    private static void pickType(CircleActivity a, int position) {
        tap(a, R.id.id_rl_select_type);
        ListView lv = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list_view);
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.pop_list_item_layout).performClick();
    }

    /**
     * Clicks every position whose adapter item equals the name. An absent name clicks nothing, and
     * a duplicate name is clicked once per match. Items are compared with equals, so the adapter
     * must hold the names as strings.
     */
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
        // The field is still empty at the first tap; the long text is set only afterwards, so each
        // refusal is checked on its own.
        tap(d, R.id.commentButton);
        assertEquals("评论不能为空", toast());
        ((EditText) d.findViewById(R.id.commentEdit)).setText(LONG);
        tap(d, R.id.commentButton);
        assertEquals("评论最多为50字！", toast());
        // After settle the list still holds two comments, so neither refused tap posted anything
        // to the server.
        settle();
        assertEquals(2, count(comments));

        // An empty string from lastDialog means no dialog was showing after tapping another user's
        // comment, so no delete is offered there.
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

        // The report screen is given the circleId extra. Text made only of spaces gets the same
        // refusal as empty text, and the screen must not finish.
        CircleReportActivity rep = start(CircleReportActivity.class, new Intent().putExtra("circleId", "c2"));
        ((EditText) rep.findViewById(R.id.circle_release_content_et)).setText("   ");
        tap(rep, R.id.id_btn_confirm_submission);
        assertEquals("请输入举报内容！", toast());
        // After settle the report screen must still be open, so the refusal sent nothing that
        // could close it.
        settle();
        assertFalse(rep.isFinishing());
    }

    /** Row actions in the list: collect, comment through the popup (50-char rule), delete only on my own post. */
    @Test
    public void rowCollectCommentDelete() {
        login("13800138000", "123456");
        CircleActivity a = start(CircleActivity.class, null);
        RecyclerView list = circleList(a);
        // The row count before the delete, compared with rows - 1 at the end.
        int rows = count(list);
        tap(row(list, 1).findViewById(R.id.id_ll_fabulous)); // 王芳's post
        // The counter reading (1) after the tap shows the post had no collects before; the test
        // waits for the counter first, then reads the toast.
        waitFor(() -> "(1)".equals(((TextView) row(list, 1).findViewById(R.id.id_tv_fabulous_num)).getText().toString()));
        assertEquals("收藏成功", toast());

        tap(row(list, 1).findViewById(R.id.id_ll_comment));
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.et_comment_popup);
        // The popup refuses the long text with the same toast as the detail screen and stays open,
        // so the second text is sent from the same input field.
        input.setText(LONG);
        popup.getContentView().findViewById(R.id.tv_comment_popup_send).performClick();
        assertEquals("评论最多为50字！", toast());
        input.setText("请问怎么联系？");
        popup.getContentView().findViewById(R.id.tv_comment_popup_send).performClick();
        // The new comment appearing inside row 1 shows the list was reloaded after the send.
        waitFor(() -> texts(row(list, 1)).contains("请问怎么联系？"));
        // 李强's pinned post, bound again by each reload, keeps one divider between its comments.
        assertEquals(1, ((RecyclerView) row(list, 0).findViewById(R.id.id_recycler_view_circle_comment)).getItemDecorationCount());

        // Delete is hidden on another user's post. Row 2 belongs to the logged-in account; its
        // delete needs the confirm dialog accepted before the list shrinks by exactly one.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.id_ll_delete).getVisibility());
        View mine = row(list, 2); // 张伟's own post
        tap(mine.findViewById(R.id.id_ll_delete));
        confirm();
        waitFor(() -> count(list) == rows - 1);
        assertEquals("删除成功", toast());
    }

    /** On a detail whose post did not load (unknown id), call, share and collect do nothing. */
    @Test
    public void detailActionsBeforeThePostLoads() {
        login("13800138000", "123456");
        // The unknown id leaves both detail screens without a post; settle lets their loads finish
        // before any tap.
        CircleDetailsActivity d = detail("gone");
        CircleCollectDetailsActivity c = start(CircleCollectDetailsActivity.class, new Intent().putExtra("circleId", "gone"));
        settle();
        // Call, share and collect on the detail, then share on the collect detail. None of these
        // taps may start another screen.
        for (int id : new int[]{R.id.btn_call_circle_detail, R.id.id_ll_share, R.id.id_ll_fabulous}) tap(d, id);
        tap(c, R.id.id_ll_share);
        assertNull(shadowOf(d).getNextStartedActivity());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    /** A failed load-more keeps the rows and the next asks for the same page; a list answer without data is a failure. */
    @Test
    public void loadMoreFailureKeepsRowsAndPage() throws IOException {
        // Logged out, the my-circles screen shows its empty-data text instead of rows.
        MyCircleActivity loggedOut = start(MyCircleActivity.class, null);
        settle();
        assertTrue(texts(loggedOut).contains("暂无数据"));

        login("13700137003", "123456");
        List<String> ids = new ArrayList<>();
        // Eleven posts and eleven comments on c5 are seeded, so every list checked below has a
        // first page of 10 and more rows after it, which pageAfterFailure relies on.
        for (int i = 0; i < 11; i++) {
            send("/circle/add", "title", "分页圈子" + i);
            send("/circle/comment/add", "circleId", "c5", "content", "评论" + i);
        }
        // Every post of this account is collected so the collect tab also pages. ids keeps the
        // posts to remove later and skips c4, which the upload test opens by id.
        for (Object o : JSON.parseObject(send("/mine/getCircleList", "dealStatus", "0")).getJSONObject("data").getJSONArray("content")) {
            String id = ((JSONObject) o).getString("id");
            if (!"c4".equals(id)) ids.add(id);
            send("/circle/collect/add", "circleId", id);
        }
        try {
            MyCircleActivity m = start(MyCircleActivity.class, null);
            pageAfterFailure(m.findViewById(R.id.rlv), m.findViewById(R.id.sm_refresh));
            CircleActivity a = start(CircleActivity.class, null);
            pageAfterFailure(a.findViewById(R.id.id_recycler_view_circle_list), a.findViewById(R.id.id_smart_refresh_layout_circle_list));
            CollectActivity c = start(CollectActivity.class, null);
            ((ViewPager) c.findViewById(R.id.id_view_pager)).setCurrentItem(2);
            // Selecting tab 2 before settle lets the circle collect fragment create its view; it
            // is then found by type, not by position.
            settle();
            View f = c.getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof CircleCollectFragment).findFirst().get().getView();
            pageAfterFailure(f.findViewById(R.id.id_recycler_view_circle_list), f.findViewById(R.id.id_smart_refresh_layout_circle_list));
            // Both detail screens of c5 page their comments, which the eleven seeded comments push
            // past one page.
            for (Activity d : new Activity[]{detail("c5"), start(CircleCollectDetailsActivity.class, new Intent().putExtra("circleId", "c5"))}) {
                pageAfterFailure(d.findViewById(R.id.id_recycler_view_comment), d.findViewById(R.id.id_smart_refresh_layout_comment));
            }
        } finally {
            // Removes the seeded posts whether or not the checks passed; comments and collects
            // made above are not removed here.
            send("/circle/remove", "ids", String.join(",", ids));
        }
    }

    /**
     * Fails one load-more by pointing the base URL at local port 1, restores the server's port,
     * and expects the list to stay shown rather than be swapped for the empty layout. A second
     * load-more must then add rows past the first 10.
     */
    private static void pageAfterFailure(RecyclerView list, SmartRefreshLayout layout) {
        waitFor(() -> count(list) == 10);
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        // loadMore must start here; its request fails against port 1.
        assertTrue(layout.loadMore());
        settle();
        // The property is restored before the retry, so the second load-more reaches the test
        // server.
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        assertTrue(list.isShown()); // not swapped for the empty layout
        assertTrue(layout.loadMore());
        waitFor(() -> count(list) > 10);
    }

    /** Posts a form as the logged-in user; returns the answer. */
    private static String send(String path, String... form) throws IOException {
        // Arguments come as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when the last name has no value.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // Uses its own OkHttpClient instead of the app's client and sends the app's current access
        // token in the Authorization header. try-with-resources closes the response after its body
        // string is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(InterfaceUrl.getInterfaceUrl(path))
                .header("Authorization", "bearer" + JGApplication.getAccess_token()).post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** Publishing and editing stop at a failed upload (its picked file gone): failure toast, wait dialog closed. */
    @Test
    public void uploadFailureEndsTheChain() throws IOException {
        // This account owns c4. The test waits until the detail's right title reads 编辑, taps it,
        // and starts the modification screen with the intent that tap queued.
        login("13700137003", "123456");
        CircleReleaseActivity r = start(CircleReleaseActivity.class, null);
        ((EditText) r.findViewById(R.id.circle_release_content_et)).setText("带视频的圈子");
        // Both media read permissions are granted before the pick taps, so the pickers are started
        // without a permission request.
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        uploadFailures(r, "圈子发布失败");
        CircleDetailsActivity d = detail("c4");
        waitFor(() -> "编辑".equals(text(d, R.id.title_right_textview)));
        tap(d, R.id.title_right_textview);
        uploadFailures(start(CircleModificationActivity.class, next(d)), "圈子修改失败");
    }

    /**
     * Picks a one-byte video and a picture through answered activity results. It then deletes the
     * video, the generated cover frame and the picture in turn, taps release after each deletion,
     * and waits for the failure toast with the wait dialog closed. Each file is written back
     * before the next one is removed.
     */
    private static void uploadFailures(Activity a, String failed) throws IOException {
        File video = new File(a.getCacheDir(), "v.mp4"), picture = new File(a.getCacheDir(), "p.png");
        Files.write(video.toPath(), new byte[]{1});
        Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // Registers a frame for the video's path, so the screen's frame extraction returns a
        // bitmap and a frame_ file is written to the cache directory.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        tap(a, R.id.id_iv_video_url);
        // next waits for the intent the tap started; the result is delivered to that intent with
        // the file's Uri as its data.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        RecyclerView pictures = a.findViewById(R.id.recyclerView);
        // The last row of the picture grid is tapped to start the picture pick.
        tap(row(pictures, count(pictures) - 1));
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Takes the first file whose name starts with frame_; indexing fails if the screen wrote
        // none.
        File cover = a.getCacheDir().listFiles((dir, name) -> name.startsWith("frame_"))[0];
        for (File gone : new File[]{video, cover, picture}) {
            // The bytes are kept so the file can be written back. Each pass therefore fails on
            // exactly one missing file while the other two are present.
            byte[] kept = Files.readAllBytes(gone.toPath());
            gone.delete();
            // The toast is reset so the wait sees a new failure toast and not the identical one
            // from the previous pass.
            ShadowToast.reset();
            tap(a, R.id.id_btn_release);
            waitFor(() -> failed.equals(toast()));
            // okhttp pools the connection whose body stopped at the missing file; closed here, so
            // no later request is sent after that unfinished body.
            OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
            // The wait dialog must be closed after each failure, checked on the latest dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Files.write(gone.toPath(), kept);
        }
        // The cover file is removed after the loop, and the screen must have stayed open through
        // all three failures.
        cover.delete();
        assertFalse(a.isFinishing());
    }
}
