/*
 * Signs a user in by phone and password behind a code shown by an on-screen VerifyCodeView. A
 * login tap first requires the agreement checkbox to be ticked. It then validates the trimmed
 * phone, password and typed code in order and hands phone and password to LogInUtils.login. Other
 * taps open registration, the password reset screen, the permission page, two web pages with
 * terms, or the phone dialer. When launched with isFirstStart, leaving by the back icon or the
 * back key first starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.tellalin.motor.ui.activity.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.widget.VerifyCodeView;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.ui.activity.setup.AuthorityActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.utlis.LogInUtils;
import com.tellalin.motor.view.ClearWriteEditText;

public class LoginActivity extends MyBaseActivity {

    @BindView(R.id.id_et_login_psd_phone)
    ClearWriteEditText mEtPhone;
    @BindView(R.id.id_et_login_psd_password)
    ClearWriteEditText mEtPsw;
    @BindView(R.id.id_vc_login_psd_code)
    VerifyCodeView mCodeVc;
    @BindView(R.id.id_et_login_psd_code)
    ClearWriteEditText mEtCode;
    @BindView(R.id.id_cb_permission_setting)
    CheckBox mCbPermissionSetting;
    @BindView(R.id.id_iv_login_psd_password_see)
    ImageView mSeePwdIv;
    /**
     * Records whether the password is shown in plain text; the eye case toggles it along with the
     * icon.
     */
    private boolean passwordVisible = false;
    private String mPhoneStr;
    private String mPswStr;
    private String mCodeStr;

    /**
     * Read from the launching intent in initData, defaulting to false; decides whether leaving
     * starts MainActivity.
     */
    private boolean isFirstStart;
    private int where=0;


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_log_in;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        isFirstStart = getIntent().getBooleanExtra("isFirstStart", false);
    }

    /**
     * Every case except the dial and back icons drops rapid repeat taps through
     * NoDoubleClickUtils.
     */
    @OnClick({R.id.id_iv_back, R.id.id_btn_registration, R.id.id_iv_login_psd_password_see, R.id.id_btn_login_psd, R.id.id_tv_login_permission_setting, R.id.id_tv_login_quick_clause, R.id.id_tv_login_privacy_clause, R.id.id_tv_psd_forget_psw, R.id.id_iv_call_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_call_now:
                CallPhoneUtils.DIALPhone(mActivity, getResources().getString(R.string.custom_phone));
                break;
            case R.id.id_iv_back:
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in
                // the task instead of stacking another copy; this screen finishes in either case.
                if (isFirstStart) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.id_btn_registration:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Registration and login both require the agreement box to be ticked; the
                // permission, terms and reset links work without it.
                if (!mCbPermissionSetting.isChecked()) {
                    ToastUtil.showShort(mActivity, "请您阅读并同意《权限说明》、《用户服务协议》和《隐私政策》");
                    return;
                }
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.id_iv_login_psd_password_see:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // This is the same toggle as on the reset screen: the cursor goes to the trimmed
                // text length, which never exceeds the real length.
                if (passwordVisible) {
                    passwordVisible = false;
                    mEtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = mEtPsw.getText().toString().trim();
                    mEtPsw.setSelection(charSequence.length());
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    passwordVisible = true;
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_open);
                    mEtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = mEtPsw.getText().toString().trim();
                    mEtPsw.setSelection(charSequence.length());
                }
                break;
            case R.id.id_btn_login_psd:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!mCbPermissionSetting.isChecked()) {
                    ToastUtil.showShort(mActivity, "请您阅读并同意《权限说明》、《用户服务协议》和《隐私政策》");
                    return;
                }
                LogUtils.e("登录点击次数");
                // Checks run phone, then password, then code, and stop at the first failure with a
                // shake and a toast.
                getInputContent();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mEtPhone.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "手机号不能为空!");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mEtPhone.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "手机号格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(mPswStr)) {
                    mEtPsw.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "密码不能为空!");
                    return;
                }
                // Trimmed length must be 6 to 14 inclusive; for example, "abc123" (6) passes and a
                // 15-character entry fails.
                if (mPswStr.length() < 6) {
                    mEtPsw.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "确认密码长度过短!");
                    return;
                }
                if (mPswStr.length() > 14) {
                    mEtPsw.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "确认密码长度过长!");
                    return;
                }
                if (TextUtils.isEmpty(mCodeStr)) {
                    mEtCode.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "验证码不能为空!");
                    return;
                }
                // The comparison is case-sensitive against the code view's trimmed text. On a
                // mismatch, the view's refresh is called and the typed code is cleared before
                // returning.
                if (!mCodeStr.equals(mCodeVc.getCodeText().trim())) {
                    mEtCode.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "验证码输入有误!");
                    mCodeVc.refresh();
                    mEtCode.setText("");
                    return;
                }
                // The code is checked only on the device; just phone and password go to
                // LogInUtils.login, with 0 as the last argument.
                LogInUtils.login(mActivity, mPhoneStr, mPswStr, 0);
                break;
            case R.id.id_tv_login_permission_setting:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, AuthorityActivity.class));
                break;
            case R.id.id_tv_login_quick_clause:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // MyWebActivity receives the page title in the name extra and the page address in
                // the url extra.
                startActivity(new Intent(mActivity, MyWebActivity.class)
                        .putExtra("name", "用户同意条款")
                        .putExtra("url", "https://api.vendor.example/electricmachineryapi/userConsentTerms.html"));
                break;
            case R.id.id_tv_login_privacy_clause:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, MyWebActivity.class)
                        .putExtra("name", "隐私协议")
                        .putExtra("url", "https://api.vendor.example/electricmachineryapi/privacyPolicy.html"));
                break;
            case R.id.id_tv_psd_forget_psw:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Trimming means surrounding spaces affect neither the emptiness and length checks nor the
     * code comparison, which trims the displayed code as well.
     */
    private void getInputContent() {
        mPhoneStr = mEtPhone.getText().toString().trim();
        mPswStr = mEtPsw.getText().toString().trim();
        mCodeStr = mEtCode.getText().toString().trim();
    }

    /**
     * The back key mirrors the back icon: with isFirstStart it starts MainActivity, then finishes,
     * and the event is still passed on to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFirstStart) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
