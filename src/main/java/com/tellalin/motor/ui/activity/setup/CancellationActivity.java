package com.tellalin.motor.ui.activity.setup;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.view.TitleBuilderView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号: after confirmation the account is cancelled on the server and the user is logged out.
 */
public class CancellationActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).init();
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText("注销账号")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.cancellation_bt)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("注销后账号将无法恢复，确定注销账号？");
        dialog.setYesTxt("确定");
        dialog.setCureTxt("取消");
        dialog.setOnCureButtonClickListener(GeneralDialog::dismiss);
        dialog.setOnSureButtonClickListener(dialog1 -> {
            dialog1.dismiss();
            cancellation();
        });
        dialog.show();
    }

    private void cancellation() {
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/cancellation"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("注销账号" + e.toString());
                        ToastUtil.showShort(mActivity, "注销失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("注销账号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // Same logout as SetUpActivity.
                            SPUtils.clear(mActivity);
                            JGApplication.setAccess_token("");
                            JGApplication.setRefresh_token("");
                            JGApplication.setUserTypeBean(null);
                            EventBus.getDefault().post(new LoginInBus(2));
                            finish();
                        }
                    }
                });
    }
}
