package com.tellalin.motor.ui.activity.setup;

import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.PackageUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

/**
 * 关于我们: logo, app name and version.
 */
public class AboutUsActivity extends MyBaseActivity {

    @BindView(R.id.about_version_tv)
    TextView mVersionTv;

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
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
        new TitleBuilderView(this).setMiddleTitleText("关于我们")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {
        mVersionTv.setText("版本号：V" + PackageUtils.getVersionName(mActivity));
    }

    @Override
    protected void initListener() {

    }
}
