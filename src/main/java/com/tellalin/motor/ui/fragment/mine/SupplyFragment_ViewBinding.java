/*
 * Binds SupplyFragment's four annotated view fields from the given root view by ID and sends
 * search button taps to onViewClicked through a debouncing listener. findRequiredViewAsType raises
 * an error naming the field when a view is missing or has the wrong type. unbind nulls those
 * fields, detaches the click listener and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * Kept so unbind can remove the click listener from the search button.
   */
  private View idTvSearchView;

  public SupplyFragment_ViewBinding(SupplyFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayoutSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_demand, "field 'mSmartRefreshLayoutSupplyDemand'", SmartRefreshLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    idTvSearchView = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // target is nulled on the first unbind, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerViewSupplyDemand = null;
    target.mSmartRefreshLayoutSupplyDemand = null;
    target.mTabSupplyDemand = null;

    idTvSearchView.setOnClickListener(null);
    idTvSearchView = null;
  }
}
