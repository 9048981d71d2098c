/*
 * Settings hub: shows the app version, a login/logout label that follows whether an access token
 * exists, and the personalized recommendation switch, sharing its preference key and request with
 * PushSettingsActivity. Taps on the bound rows all reach onViewClicked, which opens other screens
 * (some behind a double-tap guard or a login check), opens web pages, starts an update check or
 * logs out. Logout posts LoginInBus(2), clears stored preferences and tokens, cancels
 * notifications and opens the login screen. EventBus delivers LoginInBus events to onEvent, which
 * recomputes the label from the token.
 */
package com.tellalin.motor.ui.activity.setup;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.PackageUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.mine.FunctionIntroductionActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.UpdateManagerUtils;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 说明 设置
 */
public class SetUpActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Shows the version name taken from PackageUtils in initData.
     */
    @BindView(R.id.my_update_hint_tv)
    TextView mVersionTv;
    /**
     * Serves as both the login and the logout button; its text is the only sign here of which
     * action a tap will take.
     */
    @BindView(R.id.my_custom_set_loginout_tv)
    TextView mLoginOutTv;


    @Override
    protected int initLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected boolean registerEventBus() {
        // Needed so that onEvent receives the LoginInBus posts that refresh the login label.
        return true;
    }

    /**
     * Last recommendation state the server accepted; read from preferences only in initView, and
     * after that changed only by a "000" reply.
     */
    private boolean myPersonalizedRecommendationStatus;
    @BindView(R.id.id_switch_personalized_recommendation)
    Switch mSwitchPersonalizedRecommendation;

    @Override
    protected void initView() {
        // Colours the status bar with the title colour and uses dark status icons over it.
        ImmersionBar.with(this).statusBarColor(R.color.title_bg)
                .statusBarDarkFont(true)
                .init();
        // A missing preference reads as false, so the switch starts off.
        myPersonalizedRecommendationStatus = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText("设置")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // Label first, then the version text; neither depends on the other.
        setLoginOutTv();
        mVersionTv.setText(PackageUtils.getVersionName(mActivity));
    }

    private void setLoginOutTv() {
        // TextUtils.isEmpty treats null and "" alike, so a token cleared to "" at logout shows
        // "登录" and any non-empty token shows "退出登录".
        if (!TextUtils.isEmpty(JGApplication.getAccess_token())) {
            mLoginOutTv.setText("退出登录");
        } else {
            mLoginOutTv.setText("登录");
        }
    }

    @Override
    protected void initListener() {
        // The switch has already flipped when this runs; the request sends the negation of the
        // field and the callbacks decide the final state.
        mSwitchPersonalizedRecommendation.setOnClickListener(view -> {
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                personalizedRecommendationStatus(!myPersonalizedRecommendationStatus);
            }
        });
    }

    /**
     * Same request and reply handling as in PushSettingsActivity. The field and the preference
     * change only on reply code "000"; otherwise the switch goes back to the field, with a toast.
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
     * 设置项点击
     */
    @OnClick({R.id.fragment_my_user_terms_rl, R.id.fragment_my_privacy_policy_rl, R.id.my_custom_set_loginout_tv, R.id.fragment_my_feedback_rl, R.id.fragment_my_authority_rl, R.id.fragment_my_aboutus_rl, R.id.fragment_my_push_settings_rl, R.id.fragment_cancellation_terms_rl,
            R.id.fragment_me_update_rl, R.id.fragment_my_qualification_publicity_rl, R.id.fragment_my_change_psw_rl, R.id.id_ll_business_service_function_introduction, R.id.id_ll_clear_cache})
    public void onViewClicked(View view) {
        // Some cases drop a quick repeated tap through NoDoubleClickUtils and return early; the
        // web, about, feedback, password and logout cases have no such guard here.
        switch (view.getId()) {
            case R.id.id_ll_clear_cache:
                // Ends up opening the system app-details page for this package: setAction replaces
                // the action passed to the constructor, and the data is a "package:" URI built
                // from getPackageName().
                Intent intent = new Intent("/");
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.id_ll_business_service_function_introduction:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, FunctionIntroductionActivity.class);
                break;
            case R.id.fragment_cancellation_terms_rl:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // CheckLoginDialog decides whether the user counts as logged in; when it returns
                // false nothing is opened here.
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    UiManager.startActivity(mActivity, CancellationActivity.class);
                }
                break;
            case R.id.fragment_me_update_rl:
                checkUpdate();
                break;
            case R.id.fragment_my_push_settings_rl:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, PushSettingsActivity.class);
                break;
            case R.id.fragment_my_authority_rl://权限
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, AuthorityActivity.class);
                break;
            case R.id.fragment_my_user_terms_rl://用户服务条款
                // Each web row passes a page title under "name" and a page address under "url" to
                // MyWebActivity, with no login check.
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "用户服务协议").putExtra("url", "https://api.motorservice.example/app_api/userConsentTerms.html"));
                break;
            case R.id.fragment_my_privacy_policy_rl://隐私协议
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "隐私协议").putExtra("url", "https://api.motorservice.example/app_api/privacyPolicy.html"));
                break;
            case R.id.fragment_my_qualification_publicity_rl://资质公示
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "资质公示").putExtra("url", "https://api.motorservice.example/app_api/qualificationPublicity.html"));
                break;
            case R.id.fragment_my_change_psw_rl://修改密码
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, ChangePaswordActivity.class));
                }
                break;
            case R.id.fragment_my_aboutus_rl://关于我们
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.fragment_my_feedback_rl://意见反馈
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, FeedBackActivity.class));
                }
                break;
            case R.id.my_custom_set_loginout_tv://退出登录
                // With a token present, a confirm dialog is shown; with a null or empty token, the
                // tap goes straight to LoginActivity.
                if (!StringUtils.isEmpty(JGApplication.getAccess_token())) {
                    final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    dialog.setContentTxt("确定退出登录？");
                    dialog.setYesTxt("确定");
                    dialog.setCureTxt("取消");
                    //点击取消关闭dialog
                    dialog.setOnCureButtonClickListener(new GeneralDialog.OnCureButtonClickListener() {
                        @Override
                        public void OnCureButtonClickListener(GeneralDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    //点击确定时退出登录
                    dialog.setOnSureButtonClickListener(new GeneralDialog.OnSureButtonClickListener() {
                        @Override
                        public void OnSureButtonClickListener(final GeneralDialog dialog) {
                            //退出登录
                            EventBus.getDefault().post(new LoginInBus(2));

                            // Clears what SPUtils has stored before the in-memory tokens and user
                            // type are reset.
                            SPUtils.clear(mActivity);
                            // An empty token is what setLoginOutTv and the logout check read as
                            // logged out.
                            JGApplication.setAccess_token("");
                            JGApplication.setUserTypeBean(null);
                            JGApplication.setRefresh_token("");
                            // Removes every notification this app is showing.
                            cancelNotification();
                            // Needed because onEvent already ran before the token was cleared and
                            // left the logout text.
                            mLoginOutTv.setText("登录");
                            dialog.dismiss();
                            // LoginActivity is opened on top; this activity is not finished.
                            Intent intent = new Intent();
                            intent.setClass(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Uses the application context's NotificationManager; cancelAll removes every notification
     * this app has posted.
     */
    public void cancelNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    /**
     * 软件更新
     */
    private void checkUpdate() {
        // A new helper is created on each tap and its check is started at once.
        UpdateManagerUtils updateManagerUtils = new UpdateManagerUtils(mActivity, 1);
        updateManagerUtils.checkUpdate();
    }

    /**
     * Registered as the title bar's left listener, so this click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Runs on the main thread; events 1 and 2 both recompute the label from the current token, and
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginInBus event) {
        switch (event.getLogin()) {
            case 1://登录
                setLoginOutTv();
                break;
            case 2://退出
                setLoginOutTv();
                break;
        }
    }

}
