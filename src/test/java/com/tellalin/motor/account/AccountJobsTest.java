/*
 * Drives the account screens under Robolectric against the test backend: logging in from the Mine
 * tab and the login screen's input checks, registering, resetting a forgotten password, changing
 * it from Settings, and opening the agreement and permission pages. Most flows go through the
 * private helpers: tap clicks and then advances the main looper's clock, open turns the intent a
 * tap started into a live activity, and smsCode passes the slide check and reads back the code the
 * server issued. Each test starts logged out, and success is judged by toasts, by the screen
 * finishing, and by logging in again with the new credentials.
 */
package com.tellalin.motor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;


import com.elvaza.framelibrary.widget.VerifyCodeView;
import com.tellalin.motor.AppTest;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.ui.activity.setup.AuthorityActivity;
import com.tellalin.motor.ui.activity.setup.ChangePaswordActivity;
import com.tellalin.motor.ui.activity.setup.SetUpActivity;
import com.tellalin.motor.ui.activity.user.ForgetPasswordActivity;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.ui.activity.user.RegisterActivity;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J7 login, J8 register, J9 reset password, J10 change password, J11 agreements and permission notes. */
public class AccountJobsTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view, then waits as a user would (past the double-tap guards). */
    private static void tap(Activity a, int id) {
        // 600 ms of looper time clears the 500 ms window NoDoubleClickUtils keeps and runs
        // ButterKnife's re-enable message, so the next tap in the same test is not dropped.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        // Robolectric records the started intent rather than launching it; this takes the next
        // unread one, so a second open on the same screen sees its own intent, and it is null if
        // the tap started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static String pictureCode(LoginActivity a) {
        // The picture code is read from the view that drew it, so tests can type it correctly or
        // spoil it on purpose.
        return ((VerifyCodeView) a.findViewById(R.id.id_vc_login_psd_code)).getCodeText();
    }

    private static void fillLogin(LoginActivity a, String phone, String password, String code) {
        type(a, R.id.id_et_login_psd_phone, phone);
        type(a, R.id.id_et_login_psd_password, password);
        type(a, R.id.id_et_login_psd_code, code);
    }

    /** Sends for an SMS code through the slide check and returns the code the server issued. */
    private static String smsCode(Activity a, int sendId, String phone) {
        slide(a, sendId);
        // The server records each issued code per phone; waiting on it shows the request went
        // through, and settle then lets the app handle the answer before the code is typed.
        waitFor(() -> server.lastSmsCode(phone) != null);
        settle();
        return server.lastSmsCode(phone);
    }

    /** Taps the send button and drags the slide check to its end. */
    private static void slide(Activity a, int sendId) {
        tap(a, sendId);
        SeekBar slider = dialogWith(R.id.dialog_swipe_captcha_seekbar).findViewById(R.id.dialog_swipe_captcha_seekbar);
        slider.setProgress(slider.getMax());
        // Setting progress from code fires no touch callbacks, so the release a finger would end
        // with is delivered to the listener by hand.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_middle_textview)).getText().toString();
    }

    /** J7: Mine's "点击登录" opens the login; phone, password and picture code log in and Mine shows the user. */
    @Test
    public void loginFromMineTabShowsTheUser() {
        // Stored consent lets MainActivity open straight on its tabs instead of the consent dialog
        // that AppStartTest checks.
        SharedPreferencesHelper.savePrivacyConsent(true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        tap(main, R.id.id_ll_mine);
        settle();
        LoginActivity login = open(main, R.id.id_tv_mine_name, LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.id_cb_permission_setting)).setChecked(true);
        fillLogin(login, "13800138000", "123456", pictureCode(login));
        tap(login, R.id.id_btn_login_psd);
        waitFor(() -> login.isFinishing() && JGApplication.getUserTypeBean() != null);
        // Pausing and resuming stands in for returning from the login screen, after which Mine is
        // expected to show the logged-in name.
        c.pause().resume();
        settle();
        assertTrue(texts(main).contains("张伟"));
        c.destroy();
    }

    /** J7 rules: agreement box, empty and bad phone, wrong picture code, wrong password from the server. */
    @Test
    public void loginChecksStopBadInput() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.id_btn_login_psd);
        // With the agreement box unchecked, login stops at this toast and the registration tap
        // that follows opens nothing.
        assertEquals("请您阅读并同意《权限说明》、《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.id_btn_registration);
        assertNull(shadowOf(a).getNextStartedActivity());
        ((CheckBox) a.findViewById(R.id.id_cb_permission_setting)).setChecked(true);
        tap(a, R.id.id_btn_login_psd);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        fillLogin(a, "1380013800", "123456", pictureCode(a));
        tap(a, R.id.id_btn_login_psd);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        String code = pictureCode(a);
        fillLogin(a, "13800138000", "123456", code + "x");
        tap(a, R.id.id_btn_login_psd);
        assertEquals("验证码输入有误!", ShadowToast.getTextOfLatestToast());
        // A wrong picture code draws a new one and empties the field, so the old code cannot
        // simply be retried.
        assertNotEquals(code, pictureCode(a));
        assertEquals("", ((EditText) a.findViewById(R.id.id_et_login_psd_code)).getText().toString());
        fillLogin(a, "13800138000", "654321", pictureCode(a));
        tap(a, R.id.id_btn_login_psd);
        // This input passes every local check, so the refusal comes from the server and arrives
        // later, hence waitFor rather than a direct assert.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(JGApplication.getUserTypeBean());
    }

    /** J8: registration from the login screen with an SMS code; the new account can log in. */
    @Test
    public void registerNewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.id_cb_permission_setting)).setChecked(true);
        // Registration opens only with the agreement box checked, as the previous test shows.
        RegisterActivity a = open(login, R.id.id_btn_registration, RegisterActivity.class);
        type(a, R.id.register_phone_et, "13600136000");
        type(a, R.id.register_code_et, "123456");
        type(a, R.id.register_password_et, "abc12345");
        tap(a, R.id.register_bt);
        // A code typed before any was requested is refused on the device until a code has been
        // sent for.
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());
        String code = smsCode(a, R.id.register_send_code_tv, "13600136000");
        type(a, R.id.register_code_et, code);
        tap(a, R.id.register_bt);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account is proved by logging in through the app's own login code.
        login("13600136000", "abc12345");
        assertEquals("13600136000", JGApplication.getUserTypeBean().getData().getPhone());
    }

    /** J9: a wrong SMS code keeps the reset screen open; the right one resets, and the new password logs in. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgetPasswordActivity a = open(login, R.id.id_tv_psd_forget_psw, ForgetPasswordActivity.class);
        type(a, R.id.forget_psw_phone_et, "13700137002");
        type(a, R.id.forget_psw_code_et, "123456");
        type(a, R.id.forget_psw_new_et, "newpass88");
        tap(a, R.id.forget_psw_bt);
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());
        String code = smsCode(a, R.id.forget_psw_send_code_tv, "13700137002");
        // After sending, the send button counts down instead of offering another send.
        assertTrue(((TextView) a.findViewById(R.id.forget_psw_send_code_tv)).getText().toString().contains("秒后重新获取"));
        // Picks a code sure to differ from the issued one: "000000", unless that was the one
        // issued, then "111111".
        type(a, R.id.forget_psw_code_et, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.forget_psw_new_et, "newpass88");
        tap(a, R.id.forget_psw_bt);
        // Settle waits out the server's answer, so the screen staying open is checked after the
        // refusal and not before the request ends.
        settle();
        assertFalse(a.isFinishing());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        type(a, R.id.forget_psw_code_et, code);
        tap(a, R.id.forget_psw_bt);
        waitFor(a::isFinishing);
        // Logging in with the new password proves the reset reached the server.
        login("13700137002", "newpass88");
    }

    /** J9 error path: asking a code for a phone with no account shows the server's message. */
    @Test
    public void resetCodeForUnknownPhoneIsRefused() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.forget_psw_phone_et, "13611112222");
        slide(a, R.id.forget_psw_send_code_tv);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the server must not have issued any code for that phone.
        assertNull(server.lastSmsCode("13611112222"));
    }

    /** J10: Settings asks to log in first; then a wrong old password is refused and the right one changes it. */
    @Test
    public void changePasswordFromSettings() {
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(set, R.id.fragment_my_change_psw_rl);
        // Logged out, the row shows a prompt dialog instead of starting an activity.
        Dialog prompt = dialogWith(R.id.tv_general_yes);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未登录，请先登录"));
        prompt.dismiss();
        login("13700137001", "123456");
        ChangePaswordActivity a = open(set, R.id.fragment_my_change_psw_rl, ChangePaswordActivity.class);
        assertEquals("修改密码", title(a));
        type(a, R.id.change_psw_old_et, "000000");
        type(a, R.id.change_psw_new_et, "changed99");
        tap(a, R.id.change_psw_bt);
        // The old password is checked by the server, so the refusal is awaited rather than
        // asserted at once.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.change_psw_old_et, "123456");
        tap(a, R.id.change_psw_bt);
        waitFor(a::isFinishing);
        // login waits for a non-null user, so the current one is cleared first; otherwise it would
        // return at once without testing the new password.
        JGApplication.setUserTypeBean(null);
        login("13700137001", "changed99");
    }

    /** J11: the login screen's clauses and permission note, and Settings' qualification page. */
    @Test
    public void agreementsAndPermissionNotes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MyWebActivity terms = open(login, R.id.id_tv_login_quick_clause, MyWebActivity.class);
        assertEquals("用户同意条款", title(terms));
        WebView web = terms.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("userConsentTerms.html"));
        // open is called on the same login screen again; the terms intent was already taken, so
        // this reads the permission link's intent.
        AuthorityActivity authority = open(login, R.id.id_tv_login_permission_setting, AuthorityActivity.class);
        assertEquals("权限说明", title(authority));
        assertTrue(texts(authority).contains("存储（读取图片、视频）权限"));
        // Settings is built as its own activity; its qualification row opens the same web screen
        // under another title.
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        MyWebActivity publicity = open(set, R.id.fragment_my_qualification_publicity_rl, MyWebActivity.class);
        assertEquals("资质公示", title(publicity));
    }
}
