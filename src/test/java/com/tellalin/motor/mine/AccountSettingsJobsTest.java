/*
 * Drives the Mine tab and the settings screens under Robolectric. It checks what a logged-in,
 * logged-out or admin user sees, and what each switch, entry and confirmation does. Tests that
 * need an account log in first, build real activities, tap views through the shared tap helper,
 * and read labels, toasts, shared preferences and the application's token and user bean. A screen
 * reached from another screen is built with open(), which checks the started intent and builds the
 * activity from it. A main screen built through mineTab is torn down by pause, stop and destroy,
 * in that order.
 */
package com.tellalin.motor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import backend.Memberships;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.ui.activity.setup.CancellationActivity;
import com.tellalin.motor.ui.activity.setup.PushSettingsActivity;
import com.tellalin.motor.ui.activity.setup.SetUpActivity;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.ui.fragment.mine.MineFragment;
import com.tellalin.motor.utlis.LogInUtils;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

/** J12 account summary, J14/J15 switches, J16 clear cache, J17 log out, J18 cancel account. */
public class AccountSettingsJobsTest extends MineTestBase {

    /**
     * Consent is saved before the main screen is built, because without it the start screen shows
     * the privacy dialog and keeps the tabs locked, so the Mine tab tap would not switch pages.
     */
    private static ActivityController<MainActivity> mineTab() {
        SharedPreferencesHelper.savePrivacyConsent(true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get().findViewById(R.id.id_ll_mine));
        settle();
        return c;
    }

    @Test
    public void j12_mineTabShowsTheAccountAndMembership() {
        // This account shows the name 张伟 and the Zhejiang area below. The membership grant comes
        // before the tab is built, so the Mine tab shows the member card and hides the no-member
        // card.
        login("13800138000", "123456");
        Memberships.grant(server, "u1", 6);
        ActivityController<MainActivity> c = mineTab();
        MainActivity main = c.get();
        assertEquals("张伟", shown(main, R.id.id_tv_mine_name));
        assertEquals("13800138000", shown(main, R.id.fragment_me_phone_tv));
        assertEquals("浙江省/台州市/温岭市", shown(main, R.id.fragment_me_area_tv));
        assertTrue(shown(main, R.id.fragment_me_version_tv).startsWith("当前版本号："));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_no_vip).getVisibility());
        assertEquals("供需会员", shown(main, R.id.fragment_me_gradename_tv));
        // The remaining time is matched by a pattern that accepts 364 or 365 days, not compared
        // with one fixed string.
        assertTrue(shown(main, R.id.fragment_me_remaining_time_tv).matches("剩余36[45]天"));
        // A plain user sees no administrator entry; the next test checks that the admin account
        // does.
        assertEquals(View.GONE, main.findViewById(R.id.id_ll_business_service_administrators).getVisibility());
        // The avatar tapped while the user info is not (yet) loaded does nothing.
        JGApplication.setUserTypeBean(null);
        // The MineFragment is found by type among the activity's fragments, and get() throws if
        // none is attached. The null started activity asserted below shows that the avatar tap was
        // ignored while no user info was loaded.
        tap(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get().getView().findViewById(R.id.id_iv_head_portrait));
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        c.pause().stop().destroy();
    }

    @Test
    public void j12_branches_loggedOutPromptsAndAdminSeesAdminEntry() {
        // Nobody is logged in here, so the tab shows the login prompt name and the no-member card,
        // and tapping the name goes straight to LoginActivity.
        ActivityController<MainActivity> c = mineTab();
        MainActivity main = c.get();
        assertEquals("点击登录", shown(main, R.id.id_tv_mine_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_no_vip).getVisibility());
        tap(main.findViewById(R.id.id_tv_mine_name));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();

        // The variable is reused for a second main screen after the first is destroyed; the admin
        // account shows 管理员 and the administrator entry.
        login("13900139000", "admin123");
        c = mineTab();
        assertEquals("管理员", shown(c.get(), R.id.id_tv_mine_name));
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.id_ll_business_service_administrators).getVisibility());
        c.pause().stop().destroy();
    }

    @Test
    public void j14_pushSwitchIsSavedAndKept() {
        login("13800138000", "123456");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        PushSettingsActivity push = open(setUp, R.id.fragment_my_push_settings_rl, PushSettingsActivity.class);
        Switch sw = push.findViewById(R.id.id_switch_push_settings);
        // The switch starts unchecked for this account; the success toast together with the
        // checked state shows the change went through.
        assertFalse(sw.isChecked());
        tap(sw);
        settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sw.isChecked());
        // A fresh PushSettingsActivity is built to show that the checked state is read back from
        // storage, not taken from the view that was tapped.
        Switch again = Robolectric.buildActivity(PushSettingsActivity.class).setup().get().findViewById(R.id.id_switch_push_settings);
        assertTrue(again.isChecked());
        tap(again);
        settle();
        assertFalse(again.isChecked());
        // The default passed to SPUtils.get is true, so only a stored false under jgSendStatus
        // passes; a missing key would read as true.
        assertFalse((boolean) SPUtils.get(push, "jgSendStatus", true));
        // A toggle the server never answers goes back and says so.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        // The base URL points at port 1 on the loopback address, where the request gets no answer.
        // It is set back to the test server's port before the assertions, so a failing assertion
        // cannot leave later requests pointed at the dead port.
        tap(again);
        settle();
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        assertFalse(again.isChecked());
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j15_recommendationSwitchFromSettingsIsKeptInPushSettings() {
        login("13800138000", "123456");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Switch sw = setUp.findViewById(R.id.id_switch_personalized_recommendation);
        assertFalse(sw.isChecked());
        tap(sw);
        settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sw.isChecked());
        // Here the default is false, so a missing key would fail; the stored value must be true.
        assertTrue((boolean) SPUtils.get(setUp, "personalizedRecommendationStatus", false));
        // The push settings screen opened from settings shows the same recommendation switch,
        // already checked from the same key.
        PushSettingsActivity push = open(setUp, R.id.fragment_my_push_settings_rl, PushSettingsActivity.class);
        Switch there = push.findViewById(R.id.id_switch_personalized_recommendation);
        assertTrue(there.isChecked());
        tap(there);
        settle();
        assertFalse(there.isChecked());
        // The default is true again, so only a stored false passes.
        assertFalse((boolean) SPUtils.get(setUp, "personalizedRecommendationStatus", true));
        // In settings, a toggle the server never answers goes back to its confirmed state.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        tap(sw);
        settle();
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        assertTrue(sw.isChecked());
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j16_clearCacheOpensTheAppDetailsScreen() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // The tap starts the system's app details screen; the test checks its action and the
        // package: URI built from getPackageName().
        tap(setUp.findViewById(R.id.id_ll_clear_cache));
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:" + setUp.getPackageName(), next.getData().toString());
    }

    @Test
    public void j17_logoutClearsStateAndGatedEntriesPromptAgain() {
        login("13800138000", "123456");
        ActivityController<MainActivity> c = mineTab();
        MainActivity main = c.get();
        assertEquals("张伟", shown(main, R.id.id_tv_mine_name));
        // Settings is opened from the Mine tab, so the same main activity stays alive and can be
        // checked after logout.
        SetUpActivity setUp = open(main, R.id.id_rl_mine_set_up, SetUpActivity.class);
        assertEquals("退出登录", shown(setUp, R.id.my_custom_set_loginout_tv));
        tap(setUp.findViewById(R.id.my_custom_set_loginout_tv));
        // Logout goes through the confirmation dialog's yes button.
        confirm();
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录", shown(setUp, R.id.my_custom_set_loginout_tv));
        // Logout sets the token to an empty string and the user bean to null. The still-running
        // main screen then shows the logged-out name and an empty phone without being rebuilt.
        assertEquals("", JGApplication.getAccess_token());
        assertNull(JGApplication.getUserTypeBean());
        assertEquals("点击登录", shown(main, R.id.id_tv_mine_name));
        assertEquals("", shown(main, R.id.fragment_me_phone_tv));

        // My collection is gated: while logged out, its tap shows the login prompt dialog, whose
        // yes button opens LoginActivity.
        tap(main.findViewById(R.id.id_ll_my_collect_mine));
        Dialog prompt = dialogWith(R.id.tv_general_yes);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未登录，请先登录"));
        tap(prompt.findViewById(R.id.tv_general_yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void j18_cancelAccountLogsOutAndTheAccountIsGone() {
        // This account is cancelled for good below, and its phone number appears in no other test
        // here.
        login("13700137002", "123456");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        CancellationActivity cancel = open(setUp, R.id.fragment_cancellation_terms_rl, CancellationActivity.class);
        // Cancelling needs the same confirmation as logout. Afterwards the toast, the finishing
        // screen, the empty token and the 登录 label in settings show the user is logged out.
        tap(cancel.findViewById(R.id.cancellation_bt));
        confirm();
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertEquals("", JGApplication.getAccess_token());
        assertEquals("登录", shown(setUp, R.id.my_custom_set_loginout_tv));

        // A new login with the cancelled account, started from a bare activity, must end in the
        // wrong phone or password toast. waitFor keeps checking until that toast appears.
        LogInUtils.login(Robolectric.buildActivity(Activity.class).setup().get(), "13700137002", "123456", 0);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOut_settingsEntriesAndSwitchesPromptLoginWithoutRequest() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Each of the three gated entries, including the recommendation switch, shows the login
        // prompt and starts no screen. The prompt is dismissed before the next round.
        for (int id : new int[]{R.id.fragment_cancellation_terms_rl, R.id.fragment_my_feedback_rl, R.id.id_switch_personalized_recommendation}) {
            tap(setUp.findViewById(id));
            settle();
            Dialog prompt = dialogWith(R.id.tv_general_yes);
            assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未登录，请先登录"));
            prompt.dismiss();
            assertNull(shadowOf(setUp).getNextStartedActivity());
        }
        // With a default of false, a stored true would fail here, so the refused switch tap stored
        // nothing.
        assertFalse((boolean) SPUtils.get(setUp, "personalizedRecommendationStatus", false));
        // Unlike the gated entries, the logout label opens LoginActivity directly while logged
        // out, with no prompt.
        tap(setUp.findViewById(R.id.my_custom_set_loginout_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
    }
}
