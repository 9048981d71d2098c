package com.tellalin.motor.ui.activity.mine;

/**
 * 我的采购: the user's own purchase posts, as MySupplyListActivity with supplyType "4".
 */
public class MyDemandListActivity extends MySupplyListActivity {

    @Override
    protected String getTitleText() {
        return "我的采购";
    }

    @Override
    protected String getSupplyType() {
        return "4";
    }
}
