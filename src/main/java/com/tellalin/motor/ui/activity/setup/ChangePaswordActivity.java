package com.tellalin.motor.ui.activity.setup;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改密码: old password plus a new 6–14 character one.
 */
public class ChangePaswordActivity extends MyBaseActivity {

    @BindView(R.id.change_psw_old_et)
    EditText mOldPswEt;
    @BindView(R.id.change_psw_new_et)
    EditText mNewPswEt;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_pasword;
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
        new TitleBuilderView(this).setMiddleTitleText("修改密码")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.change_psw_bt)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String oldPsw = mOldPswEt.getText().toString().trim();
        String newPsw = mNewPswEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtil.showShort(mActivity, "原密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(newPsw)) {
            ToastUtil.showShort(mActivity, "新密码不能为空！");
            return;
        }
        if (newPsw.length() < 6) {
            ToastUtil.showShort(mActivity, "新密码长度过短!");
            return;
        }
        if (newPsw.length() > 14) {
            ToastUtil.showShort(mActivity, "新密码长度过长!");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPsw);
        map.put("password", newPsw);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/updatePassword"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("修改密码" + e.toString());
                        ToastUtil.showShort(mActivity, "修改失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("修改密码" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // PersonalInfoActivity sends the stored password with profile updates.
                            SPUtils.put(mActivity, "password", newPsw);
                            finish();
                        }
                    }
                });
    }
}
