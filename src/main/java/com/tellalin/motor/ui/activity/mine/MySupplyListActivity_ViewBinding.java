/*
 * Binds the list and the refresh layout into the supply-list activity's fields, looking up both
 * under one source view; a missing id throws. unbind clears target first, nulls both fields and
 * throws if called again.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

/**
 * Binds the list and its refresh layout; also serves MyDemandListActivity and
 * SupplyDemandListAdministrationActivity, which ButterKnife resolves through their superclass.
 */
public class MySupplyListActivity_ViewBinding implements Unbinder {
  private MySupplyListActivity target;

  public MySupplyListActivity_ViewBinding(MySupplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySupplyListActivity_ViewBinding(MySupplyListActivity target, View source) {
    this.target = target;

    // Both views must exist in the layout returned by initLayout of whichever activity is bound.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySupplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
  }
}
