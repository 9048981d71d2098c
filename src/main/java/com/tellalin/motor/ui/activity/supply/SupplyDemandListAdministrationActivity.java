package com.tellalin.motor.ui.activity.supply;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.adapter.supply.SupplyDemandAdministrationRecyclerAdapter;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;

/**
 * 供求管理 (administrators): every supply and purchase post in any state; a row opens
 * SupplyDemandAdministrationDetailsActivity, where it is enabled or shielded.
 */
public class SupplyDemandListAdministrationActivity extends MySupplyListActivity {

    @Override
    protected String getTitleText() {
        return "供求管理";
    }

    @Override
    protected String getListPath() {
        return "/supply/admin/getList";
    }

    @Override
    protected String getSupplyType() {
        return null;
    }

    @Override
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> createAdapter() {
        return new SupplyDemandAdministrationRecyclerAdapter(mActivity, supplyDemandBeans);
    }

    @Override
    protected Class<?> getDetailsClass() {
        return SupplyDemandAdministrationDetailsActivity.class;
    }
}
