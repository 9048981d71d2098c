/*
 * Shows an administrator menu screen with a fixed title. Tapping one of two rows opens either the
 * supply-and-demand management list or the circle management list, and the title's left control
 * closes the screen. Of the init hooks it overrides, only initLayout and initView do any work.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import butterknife.OnClick;

import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.ui.activity.circle.CircleListAdministrationActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDemandListAdministrationActivity;
import com.tellalin.motor.view.TitleBuilderView;

public class AdministratorsActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_administrators;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        new TitleBuilderView(this)
                .setMiddleTitleText("管理员")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class routes both row ids to this method; any other id falls through the switch
     * and is ignored.
     */
    @OnClick({R.id.id_ll_supply_seek_administration, R.id.id_ll_circle_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_supply_seek_administration:// 供求管理
                UiManager.startActivity(mActivity, SupplyDemandListAdministrationActivity.class);
                break;
            case R.id.id_ll_circle_administration:// 圈子管理
                UiManager.startActivity(mActivity, CircleListAdministrationActivity.class);
                break;
        }
    }

    /**
     * Receives only the title's left-control tap, because initView registers this activity as that
     * listener, so the screen simply finishes.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
