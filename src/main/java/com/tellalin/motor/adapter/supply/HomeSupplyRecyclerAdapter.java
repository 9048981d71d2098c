/*
 * Creates HomeSupplyViewHolder rows inflated from item_layout_home_supply_demand for a list of
 * SupplyDemandBean entries. Only view creation is defined here, and every viewType gets the same
 * layout.
 */
package com.tellalin.motor.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.SupplyDemandBean;

import java.util.List;

public class HomeSupplyRecyclerAdapter extends BaseRecyclerViewAdapter<HomeSupplyViewHolder, SupplyDemandBean> {

    public HomeSupplyRecyclerAdapter(Context context, List<SupplyDemandBean> list) {
        super(context, list);
    }

    @Override
    public HomeSupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params without attaching
        // the view, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_supply_demand, parent, false);
        return new HomeSupplyViewHolder(view);
    }
}
