/*
 * Creates SupplyDemandViewHolder rows inflated from item_layout_supply_demand for a list of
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

public class SupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyDemandViewHolder, SupplyDemandBean> {

    public SupplyDemandRecyclerAdapter(Context context, List<SupplyDemandBean> list) {
        super(context, list);
    }

    @Override
    public SupplyDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MySupplyDemandRecyclerAdapter inflates this same layout, so editing it changes both
        // lists.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand, parent, false);
        return new SupplyDemandViewHolder(view);
    }
}
