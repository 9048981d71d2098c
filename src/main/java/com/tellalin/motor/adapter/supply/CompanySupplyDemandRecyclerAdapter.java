/*
 * Connects a list of CompanySupplyDemandBean entries to RecyclerView rows. The base adapter
 * receives the context and list, and this subclass only supplies new rows: it inflates the
 * supply/demand item layout and wraps it in a CompanySupplyDemandViewHolder, whose setEntityView
 * fills the row from a bean.
 */
package com.tellalin.motor.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.CompanySupplyDemandBean;

import java.util.List;

public class CompanySupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<CompanySupplyDemandViewHolder, CompanySupplyDemandBean> {
    public CompanySupplyDemandRecyclerAdapter(Context context, List<CompanySupplyDemandBean> taskList) {
        super(context, taskList);
    }

    @Override
    public CompanySupplyDemandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params from the RecyclerView, but
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand, viewGroup, false);
        return new CompanySupplyDemandViewHolder(view);
    }
}
