/*
 * Binds DemandCollectFragment's RecyclerView and SmartRefreshLayout fields from the inflated
 * layout by id, and fails if either view is missing or has the wrong type. No listeners are
 * attached, so unbinding only sets the fields back to null.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class DemandCollectFragment_ViewBinding implements Unbinder {
  private DemandCollectFragment target;

  public DemandCollectFragment_ViewBinding(DemandCollectFragment target, View source) {
    this.target = target;

    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayoutSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_demand, "field 'mSmartRefreshLayoutSupplyDemand'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DemandCollectFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSupplyDemand = null;
    target.mSmartRefreshLayoutSupplyDemand = null;
  }
}
