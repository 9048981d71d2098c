/*
 * Binds the fragment's annotated views and its search click handler. The constructor looks up four
 * required views by id into the target's fields and routes search button taps through a debouncing
 * listener to onViewClicked. unbind reverses this and may run only once.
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

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search view.
   */
  private View view7f0802c9;

  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayoutSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_demand, "field 'mSmartRefreshLayoutSupplyDemand'", SmartRefreshLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandFragment target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerViewSupplyDemand = null;
    target.mSmartRefreshLayoutSupplyDemand = null;
    target.mTabSupplyDemand = null;

    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
  }
}
