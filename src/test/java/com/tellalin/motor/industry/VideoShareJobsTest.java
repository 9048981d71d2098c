/*
 * Drives the app's video and share screens under Robolectric. Each test builds one screen with
 * buildActivity().setup(), waits for its list to load, then taps through the base class helpers,
 * which move the clock a second ahead before each click and idle the main looper after it.
 * Assertions read on-screen text, the latest dialog or toast, the next started intent and the
 * resource behind a row's collect icon. Tests that act for a user call login first. The collect
 * test also points the app at a local port-1 address through the motor.base.url system property to
 * make one load fail, then points it back at the server's port.
 */
package com.tellalin.motor.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.video.MyVideoActivity;
import com.tellalin.motor.ui.activity.video.VideoActivity;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J61-J65: industry videos, my videos, collected videos and the WeChat share screen. */
public class VideoShareJobsTest extends IndustryTestBase {

    /**
     * J61: the video list shows every video; collecting asks a logged-out user to log in; a video
     * starts after the mobile-network prompt, and leaving the screen releases it.
     */
    @Test
    public void watchVideos() {
        // setup() takes the activity through create, start and resume, so the list request goes
        // out at once; with no login here, the collect tap below meets the logged-out path.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rlv);
        // count returns 0 while the adapter is still unset, so this wait stays false instead of
        // throwing before the first load lands.
        waitFor(() -> count(rows) == 3);
        String shown = texts(screen.get());
        // Passing the gathered text as the message puts the whole screen into any failure report.
        assertTrue(shown, shown.contains("行业视频") && shown.contains("电机拆装教程"));
        tapRow(rows, 0, R.id.iv_collect);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，请先登录"));
        ShadowDialog.getLatestDialog().dismiss();

        // The start button's id comes from the player library's R class, because that view belongs
        // to the library's player layout.
        tapRow(rows, 1, fm.jiecao.jcvideoplayer_lib.R.id.start);
        // tap idles the main looper after the click, so the player's state change has run before
        // the next line reads currentState.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, JCVideoPlayerManager.getCurrentJcvd().currentState);
        // Walking the controller through pause, stop and destroy runs the screen's teardown, and
        // the next line checks that the player manager no longer holds a current player.
        screen.pause().stop().destroy();
        assertNull(JCVideoPlayerManager.getCurrentJcvd());
    }

    /** J62: my videos lists only the logged-in user's own. */
    @Test
    public void myVideos() {
        // Logging in before the screen is built makes its list request as this user, so a single
        // row is expected rather than the three seen logged out.
        login("13800138000", "123456");
        MyVideoActivity a = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.rlv);
        waitFor(() -> count(rows) == 1);
        String shown = texts(a);
        assertTrue(shown, shown.contains("我的视频") && shown.contains("电机拆装教程"));
    }

    /** J63: a video collected in the list shows under Collects › 视频, where it can be uncollected. */
    @Test
    public void collectVideoAndSeeItInCollects() {
        login("13700137002", "123456");
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.rlv);
        waitFor(() -> count(rows) == 3);
        // Row 1 is collected here; the collect screen below expects that one video.
        tapRow(rows, 1, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The icon changes only after the server answers, so this polls the drawable's source
        // resource rather than asserting once.
        waitFor(() -> icon(rows, 1) == R.mipmap.ic_industry_collect);

        // The first load fails; a tap on the empty layout loads the first page again.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        // While the property names a port-1 address on localhost, the collect page's first request
        // cannot reach the server, which leaves the 暂无数据 layout showing.
        CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ((TabLayout) c.findViewById(R.id.id_tab_classification)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 3 matches the tab selected above, and getView returns that page's root, which is
        // searched below.
        View page = ((FragmentPagerAdapter) ((ViewPager) c.findViewById(R.id.id_view_pager)).getAdapter()).getItem(3).getView();
        // settle lets the failing request finish before the URL is switched back; switching
        // earlier would let the first load succeed, and no empty layout would appear.
        settle();
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        ArrayList<View> empty = new ArrayList<>();
        // empty.get(0) below throws if the failed load never showed the empty layout.
        page.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        tap(empty.get(0));
        // The collection list can be found only once the retry has replaced the empty layout, so
        // its lookup is awaited.
        waitFor(() -> page.findViewById(R.id.id_recycler_view_collection) != null);
        RecyclerView mine = page.findViewById(R.id.id_recycler_view_collection);
        waitFor(() -> count(mine) == 1);
        assertTrue(texts(mine).contains("电机拆装教程"));
        tapRow(mine, 0, R.id.iv_collect);
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> icon(mine, 0) == R.mipmap.ic_industry_collect_false);
    }

    /** J64: a video's share opens the share screen with its data; WeChat is absent, and the screen says so. */
    @Test
    public void shareVideo() {
        login("13800138000", "123456");
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.rlv);
        waitFor(() -> count(rows) == 3);
        tapRow(rows, 0, R.id.iv_share);
        // Robolectric records started activities instead of launching them; this call takes the
        // intent the share tap produced.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("电机绕线演示", share.getStringExtra("shareTitle"));
        assertTrue(share.getStringExtra("shareUrl").endsWith("/file/seed-video1.mp4"));
        // The share screen is built with the recorded intent so that it receives the same extras.
        Activity s = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertTrue(texts(s).contains("分享"));
        tap(s.findViewById(R.id.tv_share_wechat));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        // The refusal only raises a toast; the share screen stays open.
        assertFalse(s.isFinishing());
    }

    /** J65: Mine › 分享 opens the share screen with no extras (the app's own share). */
    @Test
    public void shareTheApp() {
        // Consent is stored before MainActivity is built, so the main screen starts with consent
        // already given.
        SharedPreferencesHelper.savePrivacyConsent(true);
        login("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.id_ll_mine));
        // settle lets the Mine page attach its views before the share entry is looked up on the
        // activity.
        settle();
        tap(main.findViewById(R.id.id_ll_business_service_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // The moments button gives the same toast as the WeChat button in shareVideo.
        tap(s.findViewById(R.id.tv_share_moments));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the resource id from which row pos's collect drawable was created, for comparison
     * with R.mipmap ids; it throws if that row has no view holder yet, so callers wait for the
     * list first.
     */
    private static int icon(RecyclerView rv, int pos) {
        ImageView iv = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_collect);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }
}
