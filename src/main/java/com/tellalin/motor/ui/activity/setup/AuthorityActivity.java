package com.tellalin.motor.ui.activity.setup;

import com.gyf.immersionbar.ImmersionBar;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

/**
 * 权限说明: static text explaining the permissions the app asks for.
 */
public class AuthorityActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_authority;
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
        new TitleBuilderView(this).setMiddleTitleText("权限说明")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
