/*
 * Lets a user reset a forgotten password by phone. A send-code tap validates the phone and shows a
 * swipe captcha. On success, getCode starts the resend countdown and posts the request, and its
 * reply stores the serial and a shared time id. A submit tap re-reads the trimmed fields,
 * validates them and calls resetPassword, which posts phone, code, serial and new password and
 * closes the screen on success. The countdown's remaining time and the time id are static fields
 * of JGApplication, so they outlive this activity instance.
 */
package com.tellalin.motor.ui.activity.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.VerificationCodeBean;
import com.tellalin.motor.utlis.CountDownTimerUtils;
import com.tellalin.motor.utlis.TOTP;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.dialog.SwipeCaptchaViewDialog;

import java.util.HashMap;

import okhttp3.Call;

public class ForgetPasswordActivity extends MyBaseActivity {

    /**
     * These view fields are assigned by ForgetPasswordActivity_ViewBinding before it sets any
     * click listener, so onViewClicked can always use them.
     */
    @BindView(R.id.forget_psw_phone_et)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.forget_psw_send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.forget_psw_code_et)
    ClearWriteEditText mCodeEt;
    @BindView(R.id.forget_password_see_iv)
    ImageView mSeePwdIv;
    @BindView(R.id.forget_psw_new_et)
    ClearWriteEditText mPswEt;
    @BindView(R.id.forget_psw_bt)
    Button mCommitBt;

    /**
     * Records whether the new-password field is in plain-text mode; the eye case flips it and
     * swaps the icon to match.
     */
    private boolean passwordVisible = false;//眼睛  是否睁着
    private boolean IsConfirmSee = false;//确认密码眼睛  是否睁着

    /**
     * Trimmed snapshots of the inputs, refreshed by getInputContent at each tap; validation and
     * the requests read these rather than the views.
     */
    private String mPhoneStr;
    private String mUserCodeStr;
    /**
     * Null until a code reply with code 000 arrives; each later successful request overwrites it
     * with the newer serial.
     */
    private String mVerifySerial;
    private String mPswStr;
    /**
     * Holds the timer most recently started by countDown.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // statusBarDarkFont(false) keeps the status bar icons and text in their light form on this
        // screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        // Any value other than 60000 ms is taken to mean a countdown was under way, so the label
        // resumes from what remains. For example, 42000 left gives a 42 s countdown with 1000 ms
        // ticks.
        if (JGApplication.millisUntilFinished != 60000L) {
            countDown();
        }
    }

    /**
     * Starts a new timer on the send-code label from the shared remaining time, ticking every 1000
     * ms; called from initView when resuming and from getCode at each request.
     */
    private void countDown() {
        mCountDownTimerUtils = new CountDownTimerUtils(mSendCodeTv, JGApplication.millisUntilFinished, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Single handler for the back icon, send-code label, eye icon and submit button; every case
     * except back first drops rapid repeat taps via NoDoubleClickUtils.
     */
    @OnClick({R.id.id_iv_back, R.id.forget_psw_send_code_tv, R.id.id_iv_register_password_see, R.id.forget_psw_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.forget_psw_send_code_tv:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reads all three fields although only the phone is checked here, so the stored
                // code and password are refreshed too.
                getInputContent();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                // An empty phone was already rejected above, so the format check only ever sees
                // non-empty text.
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }

                // getCode runs only from the captcha's success callback, so neither the request
                // nor the countdown starts until the swipe puzzle is passed.
                SwipeCaptchaViewDialog dialog = new SwipeCaptchaViewDialog(ForgetPasswordActivity.this);
                dialog.setOnSuccessClickListener(new SwipeCaptchaViewDialog.OnSuccessClickListener() {
                    @Override
                    public void OnSuccessClickListener() {
                        getCode();
                    }
                });
                dialog.show();

                break;
            case R.id.id_iv_register_password_see:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The cursor index is the trimmed length, which is always within the text because
                // trimming only shortens it. For example, "abc  " puts the cursor at 3.
                if (passwordVisible) {
                    passwordVisible = false;
                    mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = mPswEt.getText().toString().trim();
                    mPswEt.setSelection(charSequence.length());
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    passwordVisible = true;
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_open);
                    mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = mPswEt.getText().toString().trim();
                    mPswEt.setSelection(charSequence.length());
                }
                break;
            case R.id.forget_psw_bt:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The reset needs a phone, a code (with the serial of a code requested here) and a
                // 6–14 character password, all trimmed.
                // Checks run in that order and stop at the first failure with a shake and a toast.
                getInputContent();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(mUserCodeStr)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(this, "验证码不能为空！");
                    return;
                }
                // The serial comes only from a code request that succeeded on this screen.
                if (TextUtils.isEmpty(mVerifySerial)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(this, "请先获取验证码！");
                    return;
                }
                if (TextUtils.isEmpty(mPswStr)) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "新密码不能为空！");
                    return;
                }
                // Length bounds apply to the trimmed password and are inclusive: 6 and 14
                // characters pass, 5 and 15 fail.
                if (mPswStr.length() < 6) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过短!");
                    return;
                }
                if (mPswStr.length() > 14) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过长!");
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * Only response code "000" closes the screen. Any other code shows the server's message, a
     * network error a failure toast, and the form stays as filled.
     */
    private void resetPassword() {
        // Sent as form parameters: the trimmed password and phone, the typed code, and the serial
        // from the latest successful code request.
        HashMap<String, String> map = new HashMap<>();
        map.put("password", mPswStr);
        map.put("phone", mPhoneStr);
        map.put("verifyCode", mUserCodeStr);
        map.put("verifySerial", mVerifySerial);
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/user/resetPassword"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves mVerifySerial as it was, so the user can
                        // resubmit without requesting a new code.
                        LogUtils.i("找回密码" + e.toString());
                        ToastUtil.showShort(mActivity, "找回密码失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("找回密码" + response);
                        // fastjson maps the reply onto BaseBean; only its code and message are
                        // read.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        if ("000".equals(code)) {
                            finish();
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * The countdown starts before posting, so the label counts down even if the request then
     * fails.
     */
    private void getCode() {
        countDown();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mPhoneStr);
        // verify is always "1"; checkCode carries a value produced by TOTP.generateMyTOTP at the
        // moment of this request.
        map.put("verify", "1");
        map.put("checkCode", TOTP.generateMyTOTP());
        // timeId is omitted while the shared value is null or empty and is sent once an earlier
        // successful reply has stored one.
        if (StringUtils.isNotEmpty(JGApplication.timeId)) {
            map.put("timeId", JGApplication.timeId);
        }
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/user/sms/getVerify"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("获得验证码" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        VerificationCodeBean bean = JSON.parseObject(response, VerificationCodeBean.class);
                        String code = bean.getCode();
                        if ("000".equals(code)) {
                            // Saves the serial that resetPassword must send back and the time id
                            // that the next code request will include.
                            mVerifySerial = bean.getData().getFfId();
                            JGApplication.timeId = bean.getData().getTimeId();
                        } else {
                            // A rejection shows the server's message as a long toast; any serial
                            // from an earlier success is kept.
                            ToastUtil.showLong(mActivity, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Trims each field, so surrounding spaces count neither toward emptiness nor toward the
     * password length checks.
     */
    private void getInputContent() {
        mPhoneStr = mPhoneEt.getText().toString().trim();
        mUserCodeStr = mCodeEt.getText().toString().trim();
        mPswStr = mPswEt.getText().toString().trim();
    }
}
