/*
 * Fills the fragment's list and refresh-layout fields from the inflated root and clears them again
 * on unbind; both lookups throw if either id is missing, and the fragment's later setup
 * dereferences both fields.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

/**
 * Binds the collected-supply list and its refresh layout; no click handlers.
 */
public class SupplyCollectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind finds null and throws IllegalStateException.
   */
  private SupplyCollectFragment target;

  public SupplyCollectFragment_ViewBinding(SupplyCollectFragment target, View source) {
    this.target = target;

    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayoutSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_demand, "field 'mSmartRefreshLayoutSupplyDemand'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSupplyDemand = null;
    target.mSmartRefreshLayoutSupplyDemand = null;
  }
}
