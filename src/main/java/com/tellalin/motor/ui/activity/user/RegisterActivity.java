/*
 * Drives phone registration in two steps that share input snapshots and two static values on
 * JGApplication. Tapping the send-code view reads the fields and validates the phone, then opens a
 * swipe captcha. Only a passed captcha calls getCode, which starts the countdown and posts the SMS
 * request. On the code "000", getCode stores the returned serial and the timeId. Tapping submit
 * re-reads the fields and validates phone, code, serial and password length, then register posts
 * all four and closes the screen on "000".
 */
package com.tellalin.motor.ui.activity.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

/**
 * Registers by phone, as ForgetPasswordActivity resets: a swipe captcha gates the SMS request, and
 * the account is posted with the user's code plus the serial returned by that request.
 */
public class RegisterActivity extends MyBaseActivity {

    @BindView(R.id.register_phone_et)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.register_send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.register_code_et)
    ClearWriteEditText mCodeEt;
    @BindView(R.id.register_password_see_iv)
    ImageView mSeePwdIv;
    @BindView(R.id.register_password_et)
    ClearWriteEditText mPswEt;

    /**
     * Starts false, so the first tap on the eye reveals the password.
     */
    private boolean passwordVisible = false;

    /**
     * These snapshots are filled by getInputContent, which runs at the start of both send-code and
     * submit, so the checks see the current text.
     */
    private String mPhoneStr;
    private String mUserCodeStr;
    /**
     * ffId of the last successful SMS request, sent as verifySerial.
     */
    private String mVerifySerial;
    private String mPswStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // The SMS countdown is shared with ForgetPasswordActivity through JGApplication.
        if (JGApplication.millisUntilFinished != 60000L) {
            // Only a shared value other than 60000 ms starts a countdown when the screen opens.
            // For example, 42000 is passed straight to CountDownTimerUtils as the run length.
            countDown();
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void countDown() {
        // Each call builds a new CountDownTimerUtils on the send-code view. Its length is the
        // shared JGApplication.millisUntilFinished and its interval is 1000 ms.
        new CountDownTimerUtils(mSendCodeTv, JGApplication.millisUntilFinished, 1000).start();
    }

    @OnClick({R.id.id_iv_back, R.id.register_send_code_tv, R.id.register_password_see_iv, R.id.register_bt})
    public void onViewClicked(View view) {
        // Reached through the @OnClick ids; each case handles one of the four bound views.
        switch (view.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.register_send_code_tv:
                // A tap that NoDoubleClickUtils reports as a double click is ignored, so one press
                // sends at most one captcha dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();
                if (!checkPhone()) {
                    return;
                }
                // getCode is passed as a method reference and runs only when the captcha reports
                // success. Without a pass, no SMS request is sent and no countdown starts.
                SwipeCaptchaViewDialog dialog = new SwipeCaptchaViewDialog(mActivity);
                dialog.setOnSuccessClickListener(this::getCode);
                dialog.show();
                break;
            case R.id.register_password_see_iv:
                passwordVisible = !passwordVisible;
                // Visible gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; hidden
                // gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
                mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | (passwordVisible
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Puts the cursor back at the end of the text after the input type changes.
                mPswEt.setSelection(mPswEt.getText().length());
                mSeePwdIv.setImageResource(passwordVisible ? R.mipmap.icon_eye_open : R.mipmap.icon_eye_close);
                break;
            case R.id.register_bt:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Re-reads every field here, so any edits made after the code was requested are
                // the values that get checked and posted.
                getInputContent();
                if (!checkPhone()) {
                    return;
                }
                // The checks run in a fixed order: phone, code, serial, empty password, then
                // length. The first failure shakes its field, shows a toast and returns, so
                // nothing is posted.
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
                    ToastUtil.showShort(this, "密码不能为空！");
                    return;
                }
                // Length is measured after trimming. "abc12" (5) is too short, 15 characters is
                // too long, and 6 to 14 characters pass.
                if (mPswStr.length() < 6) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "密码长度过短!");
                    return;
                }
                if (mPswStr.length() > 14) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "密码长度过长!");
                    return;
                }
                register();
                break;
        }
    }

    private boolean checkPhone() {
        // Returns false after shaking the phone field and showing a toast. An empty phone is
        // caught before the format check in CheckFormatUtil.
        if (TextUtils.isEmpty(mPhoneStr)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(this, "手机号不能为空！");
            return false;
        }
        if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(this, "手机号格式不正确！");
            return false;
        }
        return true;
    }

    private void register() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mPhoneStr);
        map.put("password", mPswStr);
        map.put("verifyCode", mUserCodeStr);
        map.put("verifySerial", mVerifySerial);
        // Posts phone, password, verifyCode and verifySerial to /user/register with no
        // Authorization header.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/register"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only logs and shows a generic toast; the
                        // screen stays open with the inputs intact.
                        LogUtils.i("注册" + e.toString());
                        ToastUtil.showShort(mActivity, "注册失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("注册" + response);
                        // Shows the server's message on every parsed reply, but finishes only on
                        // "000", so on any other code the user can correct the input and resubmit.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            finish();
                        }
                    }
                });
    }

    private void getCode() {
        // The countdown starts before the request, so it runs even when the request fails.
        countDown();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mPhoneStr);
        // "1" is the password-reset request (the server wants a registered phone for it).
        map.put("verify", "0");
        // checkCode is recomputed for each request by TOTP.generateMyTOTP.
        map.put("checkCode", TOTP.generateMyTOTP());
        // timeId is added only when a previous successful request stored one in JGApplication; the
        // first request goes without it.
        if (StringUtils.isNotEmpty(JGApplication.timeId)) {
            map.put("timeId", JGApplication.timeId);
        }
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/sms/getVerify"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure this only logs: the user sees no message, the countdown keeps
                        // running and mVerifySerial keeps its old value.
                        LogUtils.i("获得验证码" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        VerificationCodeBean bean = JSON.parseObject(response, VerificationCodeBean.class);
                        if ("000".equals(bean.getCode())) {
                            // Success stores the serial that submit requires. It also stores
                            // timeId on JGApplication, where the next SMS request reads it.
                            mVerifySerial = bean.getData().getFfId();
                            JGApplication.timeId = bean.getData().getTimeId();
                        } else {
                            // On a non-"000" code the server message is shown in a long toast, and
                            // the earlier serial and timeId are left as they were.
                            ToastUtil.showLong(mActivity, bean.getMessage());
                        }
                    }
                });
    }

    private void getInputContent() {
        // Trims all three fields, so surrounding spaces never count toward emptiness or password
        // length.
        mPhoneStr = mPhoneEt.getText().toString().trim();
        mUserCodeStr = mCodeEt.getText().toString().trim();
        mPswStr = mPswEt.getText().toString().trim();
    }
}
