package com.tellalin.motor.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.SupplyDemandBean1;

import java.util.List;

public class SupplyDemandRecyclerAdapter1 extends BaseRecyclerViewAdapter<SupplyDemandViewHolder1, SupplyDemandBean1> {
    public SupplyDemandRecyclerAdapter1(Context context, List<SupplyDemandBean1> taskList) {
        super(context, taskList);
    }

    @Override
    public SupplyDemandViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so its layout params apply, but not attached, since
        // RecyclerView adds the row itself. Both supply adapters share this row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand, viewGroup, false);
        return new SupplyDemandViewHolder1(view);
    }
}
