/*
 * Shows the circle layout with a status bar tinted in the title background color.
 */
package com.tellalin.motor.ui.activity.circle;

import com.gyf.immersionbar.ImmersionBar;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;

public class CircleActivity extends MyBaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_circle;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_bg)
                .init();
    }

    /**
     * Left empty: this screen loads no data, reads no extras, and sets no listeners or title.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }


}
