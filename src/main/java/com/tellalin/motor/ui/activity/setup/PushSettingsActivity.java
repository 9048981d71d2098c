/*
 * Shows two switches for push messages and personalized recommendation, starting from the states
 * last saved in preferences. A tap first passes a login check, then sends the opposite of the
 * remembered state to the server. The remembered field, the stored preference and the switch are
 * updated together only when the reply code is "000". On any other outcome the switch goes back to
 * the field. The next request always sends the negation of the field, not what the switch
 * currently shows, so the field is the state both paths rely on.
 */
package com.tellalin.motor.ui.activity.setup;

import android.graphics.Color;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息推送设置
 */
public class PushSettingsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Last push state the server accepted; loaded from "jgSendStatus" and changed only on a "000"
     * reply, so a failed tap leaves it as it was.
     */
    private boolean myJgPushStatus;
    /**
     * Same role for personalized recommendation; the "personalizedRecommendationStatus" key is
     * also read and written by SetUpActivity, so both screens share one stored value.
     */
    private boolean myPersonalizedRecommendationStatus;
    @BindView(R.id.id_switch_push_settings)
    Switch mSwitchPushSettings;
    @BindView(R.id.id_switch_personalized_recommendation)
    Switch mSwitchPersonalizedRecommendation;

    @Override
    protected int initLayout() {
        return R.layout.activity_push_settings;
    }

    @Override
    protected void initView() {
        // A missing preference reads as false, so on first use both switches start off.
        myJgPushStatus = SPUtils.get(mActivity, "jgSendStatus", false);
        myPersonalizedRecommendationStatus = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        mSwitchPushSettings.setChecked(myJgPushStatus);
        mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText("消息设置")
                .setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // A Switch flips its own checked state before its click listener runs, so the screen
        // already shows the new state; the request sends the negation of the field instead of
        // reading isChecked, and the callbacks then settle what the switch shows.
        mSwitchPushSettings.setOnClickListener(view -> {
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                jgPushStatus(!myJgPushStatus);
            }
        });

        mSwitchPersonalizedRecommendation.setOnClickListener(view -> {
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                personalizedRecommendationStatus(!myPersonalizedRecommendationStatus);
            }
        });
    }

    /**
     * Sends the wanted push state as "1" or "0". The field, the "jgSendStatus" preference and the
     * switch change only when the reply code is "000". Any other code, or a request error, changes
     * neither the field nor the preference, says so, and sets the switch back to the field.
     */
    private void jgPushStatus(boolean enabled) {
        Map<String, String> params = new HashMap<String, String>();
        // The wanted state goes to the server as form field "status": true becomes "1" and false
        // becomes "0".
        if (enabled) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }
        // The Authorization header carries the access token read from JGApplication when the
        // request is built, prefixed by the literal "bearer".
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/user/jgPushStatus"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("注册" + e.toString());
                mSwitchPushSettings.setChecked(myJgPushStatus);
                ToastUtil.showShort(mActivity, "设置失败");
            }


            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // Only the reply's code and message are used; the message is shown to the user on
                // both branches.
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Putting the constant first lets a null code fall into the else branch.
                if ("000".equals(baseBean.getCode())) {
                    myJgPushStatus = enabled;
                    SPUtils.put(mActivity, "jgSendStatus", myJgPushStatus);
                    mSwitchPushSettings.setChecked(myJgPushStatus);
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                } else {
                    // The switch was already flipped by the tap, so it is set back to the
                    // unchanged field, e.g. field false, switch showing on, reply "001" leaves it
                    // off again.
                    mSwitchPushSettings.setChecked(myJgPushStatus);
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as jgPushStatus for the recommendation switch: e.g. field false sends "1", and a
     * "000" reply sets field and preference to true; an error or other code leaves both false and
     * resets the switch with a toast.
     */
    private void personalizedRecommendationStatus(boolean enabled) {
        Map<String, String> params = new HashMap<String, String>();
        if (enabled) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/user/personalizedRecommendationStatus"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("注册" + e.toString());
                mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
                ToastUtil.showShort(mActivity, "设置失败");
            }


            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    myPersonalizedRecommendationStatus = enabled;
                    SPUtils.put(mActivity, "personalizedRecommendationStatus", myPersonalizedRecommendationStatus);
                    mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                } else {
                    mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Registered only as the title bar's left listener, so this click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
