package com.tellalin.motor.ui.activity.setup;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.view.TitleBuilderView;

import okhttp3.Call;

/**
 * 意见反馈: posts the typed text.
 */
public class FeedBackActivity extends MyBaseActivity {

    @BindView(R.id.feedback_content_et)
    EditText mContentEt;

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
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
        new TitleBuilderView(this).setMiddleTitleText("意见反馈")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.feedback_bt)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity, "请输入反馈内容！");
            return;
        }
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/feedback"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("意见反馈" + e.toString());
                        ToastUtil.showShort(mActivity, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("意见反馈" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            finish();
                        }
                    }
                });
    }
}
