/*
 * Covers what happens from app start: the privacy consent dialog and its links, switching tabs,
 * the one-time trial membership offer, the new coupon notice, the update check at start and from
 * settings, and where opened push notifications lead. Main screens are built through main(), which
 * stores the consent choice first and records each controller in built. The @After method then
 * runs pending messages and destroys those controllers. Started activities are read from the
 * application's shadow through started(), and dialogs are found among Robolectric's shown dialogs
 * by a view id plus a piece of their text.
 */
package com.tellalin.motor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import com.alibaba.fastjson.JSON;
import com.tellalin.motor.AppTest;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.push.MyMessageReceiver;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.mine.MyDemandListActivity;
import com.tellalin.motor.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.ui.activity.setup.SetUpActivity;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J1 refuse/exit and links, J2 tabs, J3 trial offer, J4 coupon notice, J5 update, J6 push. */
public class StartJobsTest extends AppTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    /** Taps the view, then waits as a user would (past the double-tap guards). */
    private static void tap(Activity a, int id) {
        // Unlike the mine tests' tap, this one clicks first and waits 600 ms afterwards, so the
        // next tap falls outside the double-tap guard.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @After
    public void destroy() {
        // Pending messages run before the activities are destroyed.
        runPendingMessages();
        for (ActivityController<?> c : built) c.destroy();
    }

    private MainActivity main(boolean consent) {
        // Consent is stored before the activity is built: with false the consent dialog appears,
        // as the first test shows, and with true the tabs are open.
        SharedPreferencesHelper.savePrivacyConsent(consent);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        built.add(c);
        return c.get();
    }

    /** The showing dialog holding the view id and the text, or null. */
    private static Dialog showing(int id, String text) {
        // isShowing() is checked so that a dialog shown earlier and since closed does not match.
        // The text test uses contains, so an empty text matches any showing dialog that has the
        // id.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    private static Intent started() {
        // Each call takes the next started intent off the application's shadow, so repeated calls
        // return successive starts and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarts(Intent intent, Class<?> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** J1: refusing keeps the tabs locked and brings the dialog back; its links open the terms; exit closes. */
    @Test
    public void refusingConsentKeepsTabsLockedAndExitCloses() {
        MainActivity main = main(false);
        Dialog consent = dialogWith(R.id.btn_neg);
        TextView msg = consent.findViewById(R.id.tvMsg);
        // The consent message carries two clickable links. The first opens the user agreement and
        // the second opens the privacy policy in MyWebActivity, each named by the "name" extra.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(msg);
        assertEquals("用户服务协议", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
        links[1].onClick(msg);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertStarts(privacy, MyWebActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("name"));

        // Refusing hides the dialog; a later tab tap brings it back, and the pager stays on page
        // 0.
        consent.findViewById(R.id.btn_neg).performClick();
        assertFalse(consent.isShowing());
        tap(main, R.id.id_ll_supply);
        assertTrue(consent.isShowing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.id_vp_fragment)).getCurrentItem());

        // Exit finishes the activity and still leaves no consent stored.
        consent.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SharedPreferencesHelper.hasPrivacyConsent());
    }

    /** J2: bar taps, the home page's buy link and the back key move between the tabs. */
    @Test
    public void tabsSwitchByBarHomeLinkAndBack() {
        MainActivity main = main(true);
        ViewPager pager = main.findViewById(R.id.id_vp_fragment);
        // The pager's pages are 0 home, 1 demand, 2 supply and 3 mine, as the bar taps and the buy
        // link show.
        tap(main, R.id.id_ll_supply);
        assertEquals(2, pager.getCurrentItem());
        tap(main, R.id.id_ll_mine);
        assertEquals(3, pager.getCurrentItem());
        tap(main, R.id.id_ll_home_page);
        settle();
        // The home page's buy link jumps to page 1 and colours the demand label with colorPrimary.
        tap(main, R.id.ll_buy_home);
        assertEquals(1, pager.getCurrentItem());
        int selected = main.getResources().getColor(R.color.colorPrimary);
        assertEquals(selected, ((TextView) main.findViewById(R.id.id_tv_demand)).getCurrentTextColor());
        // Back from page 1 returns to page 0, and the home label takes the selected colour.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.id_tv_home_page)).getCurrentTextColor());
    }

    /** J3: the trial membership offer comes once and leads to the member list. */
    @Test
    public void trialMembershipOfferShownOnce() {
        main(true);
        // The offer is polled for because it arrives after the main screen is built; its button
        // leads to the member list.
        waitFor(() -> showing(R.id.dialog_notice_ok, "体验会员") != null);
        showing(R.id.dialog_notice_ok, "体验会员").findViewById(R.id.dialog_notice_ok).performClick();
        assertStarts(started(), MyMoreMemberListActivity.class);
        // A second main screen in the same test does not show the offer again.
        main(true);
        settle();
        assertNull(showing(R.id.dialog_notice_ok, "体验会员"));
    }

    /** J4: at start a logged-in user is told of the new coupon, which leads to the coupon list. */
    @Test
    public void newCouponNoticeAtStartWhenLoggedIn() throws Exception {
        // Token without LoginInBus, so no other subscriber fetches the unviewed coupons first.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(InterfaceUrl.getInterfaceUrl("/user/login"))
                .post(new FormBody.Builder().add("phone", "13800138000").add("password", "123456").build())
                .build()).execute().body().string();
        // The token is read from data.access_token in the raw login reply and set directly on the
        // application.
        JGApplication.setAccess_token(JSON.parseObject(reply).getJSONObject("data").getString("access_token"));
        main(true);
        // The notice names a 10 yuan coupon; its button opens the coupon list with where set to
        // MINE.
        waitFor(() -> showing(R.id.dialog_notice_ok, "获得10元优惠券") != null);
        showing(R.id.dialog_notice_ok, "获得10元优惠券").findViewById(R.id.dialog_notice_ok).performClick();
        Intent next = started();
        assertStarts(next, MyDiscountListActivity.class);
        assertEquals("MINE", next.getStringExtra("where"));
    }

    /** J5: a newer version on the server brings the optional update dialog, whose button opens the download. */
    @Test
    public void newerVersionOffersUpdateAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Lowering the installed version code to 0 and the version name to 0.9.0 makes the
        // server's version count as newer.
        installed.versionCode = 0;
        installed.versionName = "0.9.0";
        main(true);
        waitFor(() -> showing(R.id.tv_update, "修复已知问题") != null);
        Dialog update = showing(R.id.tv_update, "修复已知问题");
        // The visible cancel button shows the update can be skipped.
        assertTrue(update.findViewById(R.id.tv_cancel).isShown());
        update.findViewById(R.id.tv_update).performClick();
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens as a VIEW intent whose URI ends with /file/motor.apk; the URI doubles
        // as the failure message.
        assertTrue(download.getDataString(), download.getDataString().endsWith("/file/motor.apk"));
    }

    /** J5: the manual check in Settings says the app is current and shows no dialog when not newer. */
    @Test
    public void manualCheckSaysCurrentWhenNotNewer() {
        ActivityController<SetUpActivity> c = Robolectric.buildActivity(SetUpActivity.class).setup();
        built.add(c);
        // The settings check runs against the installed version unchanged, which the server's
        // version does not exceed, so a toast says the app is current.
        tap(c.get(), R.id.fragment_me_update_rl);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // An empty text matches any showing dialog that has the update button, so this asserts
        // that no update dialog is showing at all.
        assertNull(showing(R.id.tv_update, ""));
    }

    /** J6: opening a notification goes where its sendType points. */
    @Test
    public void openedPushNotificationGoesToItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        MyMessageReceiver receiver = new MyMessageReceiver();
        // The extras are JSON: sendType picks the target and sendValue carries its argument, here
        // the circle id c1.
        receiver.onNotificationOpened(app, "新评论", "有人评论了你的圈子", "{\"sendType\":\"1\",\"sendValue\":\"c1\"}");
        Intent circle = started();
        assertStarts(circle, CircleDetailsActivity.class);
        assertEquals("c1", circle.getStringExtra("circleId"));
        receiver.onNotificationOpened(app, "会员", "", "{\"sendType\":\"3\"}");
        assertStarts(started(), MyMoreMemberListActivity.class);
        // For sendType 4, sendValue decides the list: 2 opens the supply list and 4 opens the
        // demand list.
        receiver.onNotificationOpened(app, "供应", "", "{\"sendType\":\"4\",\"sendValue\":\"2\"}");
        assertStarts(started(), MySupplyListActivity.class);
        receiver.onNotificationOpened(app, "采购", "", "{\"sendType\":\"4\",\"sendValue\":\"4\"}");
        assertStarts(started(), MyDemandListActivity.class);

        MainActivity main = main(true);
        // With a main screen alive, sendType 2 starts nothing and switches that screen to page 1.
        receiver.onNotificationOpened(app, "采购", "", "{\"sendType\":\"2\"}");
        assertNull(started());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.id_vp_fragment)).getCurrentItem());
        // No send type, or one this version does not know: nothing opens.
        receiver.onNotificationOpened(app, "新", "", "{}");
        receiver.onNotificationOpened(app, "新", "", "{\"sendType\":\"9\"}");
        assertNull(started());
        // An unread count posted on the bus shows the badge.
        EventBus.getDefault().post(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_address_number).getVisibility());
    }
}
